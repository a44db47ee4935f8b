/*
 * Closes the other room dialogs, logs a gift click and, after a pause, opens the gift panel for
 * the given user. It suspends on the delay, so it must be called from a coroutine.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.dialog.RoomRocketV2Dialog
import `in`.lanrelin.liveher.expansion.dismissDialogFragmentByTag
import `in`.lanrelin.liveher.live.newroom.dialog.LuckyNumberHistoryDialog
import `in`.lanrelin.liveher.live.newroom.dialog.LuckyNumberSettingDialog
import `in`.lanrelin.liveher.live.newroom.dialog.OnlineUserDialog
import `in`.lanrelin.liveher.model.RoomUserBean
import `in`.lanrelin.liveher.statistical.Count
import kotlinx.coroutines.delay

suspend fun showUserInfoCardGift(activity: RoomBase2Activity, bean: RoomUserBean) {
    // Each dialog is looked up by its class name used as tag, so only instances shown under that
    // tag are closed.
    dismissDialogFragmentByTag(activity, OnlineUserDialog::class.java.name)
    dismissDialogFragmentByTag(activity, RoomRocketV2Dialog::class.java.name)
    dismissDialogFragmentByTag(activity, LuckyNumberSettingDialog::class.java.name)
    dismissDialogFragmentByTag(activity, LuckyNumberHistoryDialog::class.java.name)
    activity.viewModel.showApplyDialog(true)
    Count.getInstance().onEvent("room_gift_click");
    activity.mRoomDialogViewModel.dismissVote()
    // 等待 300ms，保证弹窗消失
    delay(300)
    activity.showGiftPanel(bean)
}
