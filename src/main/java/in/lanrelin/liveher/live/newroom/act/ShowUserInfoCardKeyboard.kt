/*
 * Closes the same room dialogs as the gift path, then, after a pause, opens the keyboard for the
 * given user; no click event is logged here. Being a suspend function, it needs a coroutine to
 * run.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.dialog.RoomRocketV2Dialog
import `in`.lanrelin.liveher.expansion.dismissDialogFragmentByTag
import `in`.lanrelin.liveher.live.newroom.dialog.LuckyNumberHistoryDialog
import `in`.lanrelin.liveher.live.newroom.dialog.LuckyNumberSettingDialog
import `in`.lanrelin.liveher.live.newroom.dialog.OnlineUserDialog
import `in`.lanrelin.liveher.model.RoomUserBean
import kotlinx.coroutines.delay

suspend fun showUserInfoCardKeyboard(activity: RoomBase2Activity, bean: RoomUserBean) {
    // Dialogs are matched by their class name used as fragment tag.
    dismissDialogFragmentByTag(activity, OnlineUserDialog::class.java.name)
    dismissDialogFragmentByTag(activity, RoomRocketV2Dialog::class.java.name)
    dismissDialogFragmentByTag(activity, LuckyNumberSettingDialog::class.java.name)
    dismissDialogFragmentByTag(activity, LuckyNumberHistoryDialog::class.java.name)
    activity.viewModel.showApplyDialog(true)
    activity.mRoomDialogViewModel.dismissVote()

    // 等待 300ms，保证弹窗消失
    delay(300)
    activity.showKeyboard(bean)
}
