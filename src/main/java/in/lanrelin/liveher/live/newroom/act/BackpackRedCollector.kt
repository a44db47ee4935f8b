/*
 * Applies a red-dot flag to the first function bean in the icon adapter.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.response.RoomFunctionIconBean

import kotlinx.coroutines.flow.FlowCollector

class BackpackRedCollector(private val activity: RoomBase2Activity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Sets the red dot on the first function icon and refreshes only that row
        val position =
            activity.activityIconAdapter.allData.indexOfFirst { bean -> if (bean is RoomFunctionIconBean) {
                bean.setRed(value)
                true
            } else false }
        // No match gives -1, and nothing redraws.
        if (position != -1) activity.activityIconAdapter.notifyItemChanged(position)
    }
}
