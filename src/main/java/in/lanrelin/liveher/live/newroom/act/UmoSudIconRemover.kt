/*
 * Removes the first RoomSudIconBean from the activity's icon list and does nothing when none is
 * present.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.response.RoomSudIconBean

internal class UmoSudIconRemover(
    private val activity: RoomGame2Activity,
) : () -> Unit {

    override fun invoke() {
        val index =
            activity.activityIconAdapter.allData.indexOfFirst { it is RoomSudIconBean }
        if (index != -1) activity.activityIconAdapter.remove(index)
    }
}
