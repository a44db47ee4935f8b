/*
 * Shows a rocket award dialog for each non-empty rewards list it receives, and nothing for an
 * empty list.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.dialog.RoomRocketV2AwardDialog
import `in`.lanrelin.liveher.model.live.Rewards
import kotlinx.coroutines.flow.FlowCollector

class RocketAwardCollector(private val activity: RoomBase2Activity) : FlowCollector<List<Rewards>> {

    override suspend fun emit(value: List<Rewards>) {
        value.run {
            if (isNotEmpty())
                // Inside run, this is the rewards list, not the activity, so the dialog gets the
                // list and the activity only lends its fragment manager.
                RoomRocketV2AwardDialog(this).show(activity.supportFragmentManager)
        }
    }
}
