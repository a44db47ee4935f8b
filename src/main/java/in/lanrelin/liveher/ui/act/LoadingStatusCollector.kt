/*
 * Shows or hides the activity's loading dialog for each LoadingStatus it receives, keeping the
 * current dialog in activity.dialogFragment.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.widget.LoadingStatus
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog

import kotlinx.coroutines.flow.FlowCollector

class LoadingStatusCollector(private val activity: PersonalInfoActivity) :
    FlowCollector<LoadingStatus> {
    override suspend fun emit(value: LoadingStatus) {
        if (value.show) {
            //显示loading
            activity.dialogFragment?.dismiss()
            activity.dialogFragment = LoadingDialog(
                activity,
                activity.getString(2131887189)
            )
                .apply {
                    // Cancelling the loading dialog finishes the whole activity.
                    setOnCancelListener { activity.finish() }
                    show()
                }

        } else {
            //隐藏loading
            activity.dialogFragment?.dismiss()
        }
    }
}
