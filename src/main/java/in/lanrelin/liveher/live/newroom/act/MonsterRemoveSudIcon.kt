/*
 * Removes the first sud icon from the activity icon list, with invoke delegating to a private
 * helper.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.response.RoomSudIconBean

class MonsterRemoveSudIcon(
    private val roomActivity: RoomGame2Activity
) : Function0<Unit> {


    override fun invoke() {

        removeSudIcon()
    }

    private fun removeSudIcon() {
        val sudIndex =
            roomActivity.activityIconAdapter.allData.indexOfFirst { it is RoomSudIconBean }
        // No sud icon means nothing is removed and the adapter is not touched.
        if (sudIndex != -1) {
            roomActivity.activityIconAdapter.remove(sudIndex)
        }
    }
}
