/*
 * Turns each sign-in value into one popup chosen by its sign type. The popup is not shown at once:
 * it is handed as a task named checkSign to the activity's lifecycle task controller, to run on
 * the resume event.
 */
package `in`.lanrelin.liveher

import androidx.lifecycle.Lifecycle
import `in`.lanrelin.liveher.controller.LifecycleTaskController
import `in`.lanrelin.liveher.model.SignData
import `in`.lanrelin.liveher.widget.dialog.DailyUserSignInDialog
import `in`.lanrelin.liveher.widget.dialog.NewUserBox2Dialog
import kotlinx.coroutines.flow.FlowCollector

class SignDataCollector(
    private val activity: MainActivity
) : FlowCollector<SignData> {

    override suspend fun emit(signData: SignData) {

        // Runs once the activity is resumed
        activity.mLifecycleTaskController.execTask(
            "checkSign",
            {
                // Type 0 shows the daily sign-in dialog, types 1 and 2 share the new-user box
                // dialog, and any other value gets the VIP expiry popup instead.
                when (signData.signType) {
                    0 -> {
                        val dailyUserSignInDialog = DailyUserSignInDialog(activity.startTime)
                        dailyUserSignInDialog.setOnDialogDismissListener(
                            DailyUserSignDismissListener(activity)
                        )
                        dailyUserSignInDialog.show(
                            activity.supportFragmentManager
                        )
                    }

                    1, 2 -> {
                        val dialog = NewUserBox2Dialog()
                        // Each dialog gets its own dismiss listener, built with the activity.
                        dialog.setOnDialogDismissListener(NewUserBox2DismissListener(activity))
                        dialog.show(
                            activity.supportFragmentManager
                        )
                    }

                    else -> {
                        // For example, a sign type of 3 or -1 shows no dialog here and asks the
                        // view model for the VIP expiry popup.
                        activity.viewModel.vipExpirePopup()
                    }
                }
            },
            Lifecycle.Event.ON_RESUME
        )
    }
}
