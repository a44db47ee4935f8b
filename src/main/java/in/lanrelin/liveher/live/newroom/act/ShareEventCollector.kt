/*
 * Routes room share events by key: truth_dare opens the game creation dialog, and mic_theme_info
 * applies the sent theme and background to the room.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.api.TruthGameApi
import `in`.lanrelin.liveher.dialog.TruthCreateDialog
import `in`.lanrelin.liveher.live.newroom.ShareEvent

import kotlinx.coroutines.flow.FlowCollector

class ShareEventCollector(
    private val activity: RoomGame2Activity
) : FlowCollector<ShareEvent> {

    override suspend fun emit(event: ShareEvent) {
        // Keys other than these two do nothing, and mic_theme_info data of any other type is
        // ignored.
        when (event.key) {
            "truth_dare" -> {
                TruthCreateDialog().show(activity.supportFragmentManager)
            }

            "mic_theme_info" -> {
                (event.data as? TruthGameApi.MicThemeInfo)?.let { info ->
                    activity.viewModel.updateTheme(info.micTheme)
                    activity.viewModel.changeRoomBg(info.micTheme, info.topic)
                }
            }
        }
    }
}
