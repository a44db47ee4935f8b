/*
 * Makes sure the room's icon list holds a game icon with game type 5. An existing RoomSudIconBean
 * is switched in place and its row redrawn. Otherwise a new one is inserted at a position taken
 * from the first music icon, or else the first banner icon, and shifted when a rocket icon exists.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.RoomMusicIconBean
import `in`.lanrelin.liveher.model.response.RoomBannerIconBean
import `in`.lanrelin.liveher.model.response.RoomRocketV2IconBean
import `in`.lanrelin.liveher.model.response.RoomSudIconBean

class DominoSudIconUpdater(private val activity:RoomGame2Activity):()->Unit{
    override fun invoke() {
        var index = -1
        // Returning to the run label ends forEachIndexed at the first match; a plain return would
        // leave invoke itself.
        run breakLabel@{
            activity.activityIconAdapter.allData.forEachIndexed { i, it ->
                if (it is RoomSudIconBean) {
                    index = i;
                    return@breakLabel
                }
            }
        }
        if (index == -1) {
            // No game icon yet: insert it near the music icon, or else near the banner icon
            run breakLabel@{
                activity.activityIconAdapter.allData.forEachIndexed { i, it ->
                    if (it is RoomMusicIconBean) {
                        index = i;
                        return@breakLabel
                    }
                }
            }
            if (index == -1) {
                run breakLabel@{
                    activity.activityIconAdapter.allData.forEachIndexed { i, it ->
                        if (it is RoomBannerIconBean) {
                            index = i;
                            return@breakLabel
                        }
                    }
                }
            }
            activity.activityIconAdapter.add(RoomSudIconBean(gameType = RoomGame2Activity.GAME_DOMINO),
                run breakLabel@{
                    activity.activityIconAdapter.allData.forEachIndexed { i, it ->
                        if (it is RoomRocketV2IconBean) {
                            return@breakLabel index - 1
                        }
                    }
                    index
                })
        } else {
            (activity.activityIconAdapter.allData[index] as RoomSudIconBean).gameType = RoomGame2Activity.GAME_DOMINO
            activity.activityIconAdapter.notifyItemChanged(index)
        }
    }
}
