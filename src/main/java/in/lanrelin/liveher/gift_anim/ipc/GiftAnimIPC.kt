/*
 * What the gift module asks of the app: the first-deposit offer (shown with the loading dialog
 * while it is fetched) and the VIP level the user has in the current room.
 */
package `in`.lanrelin.liveher.gift_anim.ipc

import androidx.lifecycle.ViewModelStoreOwner
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog

interface GiftAnimIPC {
    fun requestFirstDepositRewardInfo(viewModelStoreOwner: ViewModelStoreOwner, loadingDialog: LoadingDialog?)

    fun inRoomGetUserVipLevel(): Int
}
