/*
 * Removes the first RoomSudIconBean from the activity icon list by position; when no such icon
 * exists it does nothing.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.response.RoomSudIconBean

internal class SpyRemoveSudIcon(private val activity: RoomGame2Activity): () -> Unit{
    override fun invoke() {
        val index = activity.activityIconAdapter.allData.indexOfFirst { it is RoomSudIconBean }
        if (index != -1) {
            activity.activityIconAdapter.remove(index)
        }
    }
}
