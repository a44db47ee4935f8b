/*
 * Removes the first RoomSudIconBean from the activity's icon adapter. Other items and any later
 * matches stay in place.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.response.RoomSudIconBean

class RemoveSudIconAction(private val activity: RoomGame2Activity) : Function0<Unit> {
    override fun invoke() {
        val allData = activity.activityIconAdapter.allData
        val indexOfFirst = allData.indexOfFirst {
            it is RoomSudIconBean
        }
        // indexOfFirst returns -1 when no item matches, and in that case nothing is removed.
        if (indexOfFirst != -1) {
            activity.activityIconAdapter.remove(indexOfFirst)
        }
    }
}
