/*
 * Callback that asks the main view model to fetch the new recommend-room config.
 */
package `in`.lanrelin.liveher

internal class RefreshRecommendRoomConfigAction(
	private val activity: MainActivity
) : () -> Unit {
	override fun invoke() {
		activity.viewModel.getNewRecommendRoomConfig()
	}
}
