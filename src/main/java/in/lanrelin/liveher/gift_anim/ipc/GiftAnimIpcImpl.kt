/*
 * The gift module's way to the app: AppApplication.initIpc sets mImpl, and the calls go to it
 * (without it nothing is fetched and the VIP level is 0).
 */
package `in`.lanrelin.liveher.gift_anim.ipc

import androidx.lifecycle.ViewModelStoreOwner
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog

object GiftAnimIpcImpl : GiftAnimIPC {

    var mImpl: GiftAnimIPC? = null

    override fun requestFirstDepositRewardInfo(viewModelStoreOwner: ViewModelStoreOwner, loadingDialog: LoadingDialog?) {
        mImpl?.requestFirstDepositRewardInfo(viewModelStoreOwner, loadingDialog)
    }

    override fun inRoomGetUserVipLevel(): Int = mImpl?.inRoomGetUserVipLevel() ?: 0
}
