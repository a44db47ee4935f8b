/*
 * Removes the first sud icon from the activity icon list; when none is present, the list and
 * adapter are left untouched.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.response.RoomSudIconBean

class LudoRemoveSudIcon(
    private val roomActivity: RoomGame2Activity
) : Function0<Unit> {

    override fun invoke() {
        val sudIndex = roomActivity.activityIconAdapter.allData.indexOfFirst { it is RoomSudIconBean }
        if (sudIndex != -1) {
            roomActivity.activityIconAdapter.remove(sudIndex)
        }
    }
}
