/*
 * Reacts to new activities data. When the main view pager is on item 1, it queues the activities
 * dialog for ON_RESUME. On any other item it skips the dialog and fetches the recommend-room
 * config at once.
 */
package `in`.lanrelin.liveher

import androidx.lifecycle.Lifecycle

import `in`.lanrelin.liveher.model.response.MainActivitiesData

import kotlinx.coroutines.flow.FlowCollector

internal class MainActivitiesCollector(
	private val activity: MainActivity
) : FlowCollector<MainActivitiesData> {
	override suspend fun emit(data: MainActivitiesData) {
		val binding = activity.binding
		if (binding.mainViewpager.currentItem == 1) {
			activity.mLifecycleTaskController.execTask(
				taskKey = "activityDialog",
				task = ActivitiesDialogAction(activity, data),
				Lifecycle.Event.ON_RESUME
			)
		} else {
			activity.viewModel.getNewRecommendRoomConfig()
		}
	}
}
