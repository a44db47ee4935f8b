/*
 * Shows the received people count as plain decimal text in the room top view.
 */
package `in`.lanrelin.liveher.live.newroom.act

import kotlinx.coroutines.flow.FlowCollector

class PeopleCountCollector(
    private val activity: YSGameRoomActivity
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {

        // For example, 1200 becomes "1200", with no grouping or abbreviation.
        activity.binding.llRoomTopviewRoot.mPeopleTv.text =
            value.toString()

    }

}
