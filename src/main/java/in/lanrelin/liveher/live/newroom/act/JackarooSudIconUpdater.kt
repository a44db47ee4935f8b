/*
 * Makes sure the activity icon list holds one sud icon with game type 8. When none exists, it
 * inserts a new one next to the music or banner icon. When one already exists, it rewrites that
 * bean and refreshes only its row.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.RoomMusicIconBean
import `in`.lanrelin.liveher.model.response.RoomBannerIconBean
import `in`.lanrelin.liveher.model.response.RoomRocketV2IconBean
import `in`.lanrelin.liveher.model.response.RoomSudIconBean

class JackarooSudIconUpdater(
    private val roomActivity: RoomGame2Activity
) : Function0<Unit> {

    override fun invoke() {
        val jackarooSudGameType = RoomGame2Activity.GAME_JACKAROO
        val isExist =
            roomActivity.activityIconAdapter.allData.indexOfFirst { it is RoomSudIconBean }
        if (isExist == -1) {
            // The music icon's index is used; the banner icon's index is used only when no music
            // icon is found.
            val insertPosition =
                roomActivity.activityIconAdapter.allData.indexOfFirst { it is RoomMusicIconBean }
                    .takeIf { it != -1 }
                    ?: roomActivity.activityIconAdapter.allData.indexOfFirst { it is RoomBannerIconBean }
            roomActivity.activityIconAdapter.add(
                RoomSudIconBean(gameType = jackarooSudGameType),
                kotlin.run {
                    // One slot earlier when a rocket icon is present
                    val insertRocketPosition =
                        roomActivity.activityIconAdapter.allData
                            .indexOfFirst { it is RoomRocketV2IconBean }
                    // Example: with music at 3 and a rocket icon present, the new icon goes in at
                    // 2; with no rocket it goes in at 3.
                    return@run insertPosition.minus(if (insertRocketPosition == -1) 0 else 1)
                })
        } else {
            roomActivity.activityIconAdapter.allData[isExist]
                .apply {
                    (this as RoomSudIconBean).gameType = jackarooSudGameType
                }
            // Changing the bean in place does not redraw its row, so this notify is needed.
            roomActivity.activityIconAdapter.notifyItemChanged(isExist)
        }
    }
}
