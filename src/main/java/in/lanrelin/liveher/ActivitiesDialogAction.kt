/*
 * Opens the activities dialog with the given data. It hands the dialog a callback that refreshes
 * the recommend-room config.
 */
package `in`.lanrelin.liveher

import `in`.lanrelin.liveher.model.response.MainActivitiesData

internal class ActivitiesDialogAction(
	private val activity: MainActivity,
	private val data: MainActivitiesData
) : () -> Unit {
	override fun invoke() {
		activity.showActivitiesDialog(
			data,
			RefreshRecommendRoomConfigAction(activity)
		)
	}
}
