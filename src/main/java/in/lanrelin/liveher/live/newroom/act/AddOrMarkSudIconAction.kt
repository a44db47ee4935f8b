/*
 * Makes sure the room's activity icon list holds a RoomSudIconBean with gameType 3. If none
 * exists, it inserts one at a slot worked out from the music, banner and rocket icons. If one
 * exists, it sets that bean's gameType to 3 and refreshes only its row.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.RoomActivityIconBean
import `in`.lanrelin.liveher.model.RoomMusicIconBean
import `in`.lanrelin.liveher.model.response.RoomBannerIconBean
import `in`.lanrelin.liveher.model.response.RoomRocketV2IconBean
import `in`.lanrelin.liveher.model.response.RoomSudIconBean

internal class AddOrMarkSudIconAction(
    private val activity: RoomGame2Activity
) : Function0<Unit> {
    override fun invoke() {
        val index =
            activity.activityIconAdapter.allData.indexOfFirst { it is RoomSudIconBean }
        // For example, with the music icon at 4 and a rocket icon anywhere in the list, the new
        // bean goes in at 3. Without a rocket icon it goes in at 4 and the music icon moves one
        // slot later.
        if (index == -1) {
            // Insert next to the music icon (or the banner icon), one slot earlier when a rocket icon is present
            activity.activityIconAdapter.add(
                RoomSudIconBean(gameType = 3),
                (activity.activityIconAdapter.allData.indexOfFirst { it is RoomMusicIconBean }
                    .takeIf { it != -1 }
                    ?: (activity.activityIconAdapter.allData.indexOfFirst { it is RoomBannerIconBean }
                    )).let {
                    if (activity.activityIconAdapter.allData.indexOfFirst { it is RoomRocketV2IconBean } != -1) {
                        it - 1
                    } else {
                        it
                    }
                }
            )
        } else {
            (activity.activityIconAdapter.allData[index] as RoomSudIconBean).gameType = 3
            activity.activityIconAdapter.notifyItemChanged(index)
        }
    }
}
