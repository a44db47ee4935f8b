/*
 * Dispatches one-off room events to UI work on the activity: toasts, dialogs, the image picker and
 * the user info card. Each RoomSingleEventShared subtype has exactly one branch, dialogs are built
 * fresh per event, and several branches rely on activity members such as mLifecycleTaskController,
 * mRoomDialogViewModel and supportFragmentManager.
 */
package `in`.lanrelin.liveher.live.newroom.act

import androidx.lifecycle.Lifecycle
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.ui.dialog.BCGameGuideDialog
import `in`.lanrelin.liveher.ui.dialog.BCGameGuideV3Dialog
import `in`.lanrelin.liveher.ui.state.RoomSingleEventShared
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import kotlinx.coroutines.flow.FlowCollector

internal class RoomSingleEventCollector(private val activity: RoomBase2Activity) :
    FlowCollector<RoomSingleEventShared> {
    override suspend fun emit(value: RoomSingleEventShared) {
        when (value) {
            is RoomSingleEventShared.ShowToast -> {
                // A resId of 0 means there is no string resource to show.
                if (value.resId != 0)
                    toastShort(value.resId)
                else
                    toastShort(value.msg)
            }

            is RoomSingleEventShared.ShowInviteMicDialog -> {
                // Rather than showing the dialog directly, the action is handed to
                // mLifecycleTaskController under the key "invite_mic" together with ON_RESUME, so
                // the controller decides when it runs relative to the lifecycle.
                activity.mLifecycleTaskController.execTask(
                    "invite_mic",
                    InviteMicDialogAction(activity),
                    Lifecycle.Event.ON_RESUME
                )
            }

            is RoomSingleEventShared.ShowPictureSendSelectDialog -> {
                // Opens the image picker with false as its first argument; the picked result goes
                // to PictureUploadAction, which uploads through the view model.
                activity.pickImage(
                    false,
                    PictureUploadAction(activity)
                )
            }

            is RoomSingleEventShared.ShowTips2Dialog -> {
                // A single-button notice: the confirm button is labelled with R.string.sure and
                // there is no cancel button.
                TipCommonDialog(
                    activity,
                    content = value.msg,
                    confirmText = activity.getString(R.string.sure),
                    showCancel = false
                ).show()
            }

            is RoomSingleEventShared.ShowTipDialog -> {
                // The event's parameters travel into VipCodeTipAction, so confirming reads their
                // "code" entry to choose which VIP page to open.
                val mParams = value.parameters
                TipCommonDialog(
                    activity.thisAty,
                    value.msg,
                    confirmText = activity.getString(R.string.to_buy),
                    onConfirm = VipCodeTipAction(
                        mParams,
                        activity
                    )
                ).show()
            }

            is RoomSingleEventShared.ShowUserInfoCard -> {
                activity.showUserInfoCard(value.bean)
            }

            is RoomSingleEventShared.ShowBCGameGuideDialog -> {
                BCGameGuideDialog(value.config).also { it.show(activity.supportFragmentManager) }
            }

            is RoomSingleEventShared.ShowBCGameGuideDialogV3 -> {
                BCGameGuideV3Dialog(value.config).also { it.show(activity.supportFragmentManager) }
            }

            is RoomSingleEventShared.ShowFirstChargeRewardDialog -> {
                // The dialog is shown only when the app-wide view model holds reward info and its
                // list is non-empty; otherwise the event is dropped without feedback.
                val firstChargeRewardList =
                    CommonApplication.getInstance().appViewModel.mFirstChargeRewardInfo
                if (firstChargeRewardList != null)
                    if (!firstChargeRewardList.firstRechargeRewardList.isEmpty()) {
                        activity.mRoomDialogViewModel.showFirstRechargeDialog(
                            activity,
                            firstChargeRewardList
                        )
                    }
            }
        }
    }
}
