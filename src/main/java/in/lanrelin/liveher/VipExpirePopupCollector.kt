/*
 * Turns each VIP expiry popup into a keyed lifecycle task on the main activity, always tied to
 * ON_RESUME. Type 1 queues the soon-expired dialog, type 2 queues the expired dialog, and any
 * other type only reloads activities. The activity's task controller decides when each task runs.
 */
package `in`.lanrelin.liveher

import androidx.lifecycle.Lifecycle

import `in`.lanrelin.liveher.model.response.VipExpirePopup

import kotlinx.coroutines.flow.FlowCollector

internal class VipExpirePopupCollector(
	private val activity: MainActivity
) : FlowCollector<VipExpirePopup> {
	override suspend fun emit(popup: VipExpirePopup) {
		if (popup.popupType == 1) {
			activity.mLifecycleTaskController.execTask(
				taskKey = "VipSoonExpired",
				task = VipSoonExpiredAction(activity, popup),
				Lifecycle.Event.ON_RESUME
			)
		} else if (popup.popupType == 2) {
			activity.mLifecycleTaskController.execTask(
				taskKey = "VipExpired",
				task = VipExpiredAction(activity, popup),
				Lifecycle.Event.ON_RESUME
			)
		} else {
			// Any other popup type ends up here, 0 and 3 for example, so activities are still
			// refreshed even though no dialog is shown.
			activity.mLifecycleTaskController.execTask(
				taskKey = "getActivityDialog",
				task = ReloadActivitiesAfterDialog(activity),
				Lifecycle.Event.ON_RESUME
			)
		}
	}
}
