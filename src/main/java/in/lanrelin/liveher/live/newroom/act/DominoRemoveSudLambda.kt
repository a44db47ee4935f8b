/*
 * Removes the first RoomSudIconBean from the activity icon adapter, if there is one, and leaves
 * any later matches in place.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.response.RoomSudIconBean

class DominoRemoveSudLambda(
    private val activity: RoomGame2Activity
) : () -> Unit {
    override fun invoke() {
        val index =
            activity.activityIconAdapter.getAllData().indexOfFirst { it is RoomSudIconBean }
        // indexOfFirst gives -1 when there is no match, so nothing is removed.
        if (index != -1) {
            activity.activityIconAdapter.remove(index)
        }
    }
}
