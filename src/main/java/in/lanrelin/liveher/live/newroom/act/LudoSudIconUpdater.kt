/*
 * Keeps one sud icon with game type 2 in the activity icon list. It adds the icon beside the music
 * or banner icon when absent, and otherwise updates the existing bean in place.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.RoomMusicIconBean
import `in`.lanrelin.liveher.model.response.RoomBannerIconBean
import `in`.lanrelin.liveher.model.response.RoomRocketV2IconBean
import `in`.lanrelin.liveher.model.response.RoomSudIconBean

class LudoSudIconUpdater(
    private val roomActivity: RoomGame2Activity
) : Function0<Unit> {


    override fun invoke() {
        val LudoSudGameType = RoomGame2Activity.GAME_LUDO
        val isExist =
            roomActivity.activityIconAdapter.allData.indexOfFirst { it is RoomSudIconBean }
        if (isExist == -1) {
            // The banner icon's index serves only when there is no music icon.
            val insertPosition =
                roomActivity.activityIconAdapter.allData.indexOfFirst { it is RoomMusicIconBean }
                    .takeIf { it != -1 }
                    ?: roomActivity.activityIconAdapter.allData.indexOfFirst { it is RoomBannerIconBean }
            roomActivity.activityIconAdapter.add(
                RoomSudIconBean(gameType = LudoSudGameType),
                kotlin.run {
                    // One slot earlier when a rocket icon is present
                    val insertRocketPosition =
                        roomActivity.activityIconAdapter.allData.indexOfFirst { it is RoomRocketV2IconBean }
                    // Example: with the banner at 5, no music icon and a rocket present, the index
                    // is 4; with no rocket it is 5.
                    return@run insertPosition.minus(if (insertRocketPosition == -1) 0 else 1)
                })
        } else {
            // The cast always holds, since isExist came from the same is-check.
            roomActivity.activityIconAdapter.allData[isExist].apply {
                (this as RoomSudIconBean).gameType = LudoSudGameType
            }
            roomActivity.activityIconAdapter.notifyItemChanged(isExist)
        }
    }
}
