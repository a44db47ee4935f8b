/*
 * Links the gift-animation module to room code: reward requests go to the owner's
 * RoomDataViewModel, and VIP level is read from the current room's visitor.
 */
package `in`.lanrelin.liveher.ipc

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import `in`.lanrelin.liveher.gift_anim.ipc.GiftAnimIPC
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.viewmodel.RoomDataViewModel
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog

class AppGiftAnimIPCImpl: GiftAnimIPC {

    override fun requestFirstDepositRewardInfo(viewModelStoreOwner: ViewModelStoreOwner, loadingDialog: LoadingDialog?) {
        // ViewModelProvider returns the owner's existing RoomDataViewModel or creates one, so
        // repeated calls share its state.
        ViewModelProvider(viewModelStoreOwner)[RoomDataViewModel::class.java].requestFirstDepositRewardInfo(loadingDialog)
    }

    override fun inRoomGetUserVipLevel(): Int {
        // Falls back to 0 when there is no room info or visitor.
        return RoomBizV2.getInstance().roomInfo?.roomVisitor?.vip ?: 0
    }
}
