/*
 * Ensures the activity icon list holds a RoomSudIconBean with gameType 10. An existing one is
 * updated in place and redrawn. Otherwise a new one is inserted ahead of the music icon, or ahead
 * of the banner icon when there is no music icon.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.response.RoomBannerIconBean
import `in`.lanrelin.liveher.model.response.RoomRocketV2IconBean
import `in`.lanrelin.liveher.model.response.RoomSudIconBean
import `in`.lanrelin.liveher.model.RoomMusicIconBean

internal class SpySetOrAddSudIcon(private val activity: RoomGame2Activity): () -> Unit{
    override fun invoke() {
        var index = activity.activityIconAdapter.allData.indexOfFirst { it is RoomSudIconBean }
        if (index == -1) {
            // 需要添加，放在音乐图标之前，没有音乐图标时放在横幅图标之前
            index = activity.activityIconAdapter.allData.indexOfFirst { it is RoomMusicIconBean }
            if (index == -1) {
                index = activity.activityIconAdapter.allData.indexOfFirst { it is RoomBannerIconBean }
            }
            // 有火箭图标时位置要减一
            activity.activityIconAdapter.add(
                RoomSudIconBean(gameType = 10),
                index.let {
                    // Example: with the music icon at 3 and a rocket icon anywhere in the list,
                    // the new icon is added at 2; with no rocket it goes at 3.
                    val rocketIndex =
                        activity.activityIconAdapter.allData.indexOfFirst { it is RoomRocketV2IconBean }
                    if (rocketIndex != -1) {
                        it - 1
                    } else {
                        it
                    }
                }
            )
        } else {
            // The first matching icon is reused, so calls to this method never add a second one.
            with(activity.activityIconAdapter.allData[index] as RoomSudIconBean) {
                gameType = 10
                activity.activityIconAdapter.notifyItemChanged(index)
            }
        }
    }
}
