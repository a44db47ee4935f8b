/*
 * Refreshes the activity's square list for every square it receives; it never reads the value, so
 * every emission triggers one fetch.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.FlowCollector

class CheckSquareCollector(
    private val activity: RoomGame2Activity
) : FlowCollector<RoomViewModel.CheckSquare> {
    override suspend fun emit(value: RoomViewModel.CheckSquare) {
        activity.roshamboUIAPI.fetchSquareList()
    }
}
