/*
 * Callback that asks the main view model to reload activities.
 */
package `in`.lanrelin.liveher

internal class ReloadActivitiesAfterDialog(
	private val activity: MainActivity
) : () -> Unit {
	override fun invoke() {
		activity.viewModel.getActivities()
	}
}
