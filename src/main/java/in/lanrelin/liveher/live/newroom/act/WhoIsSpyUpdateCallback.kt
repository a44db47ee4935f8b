/*
 * Stateless singleton that forwards every WhoIsSpyData it receives to the shared whoIsSpyHelper.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.WhoIsSpyData

object WhoIsSpyUpdateCallback : (WhoIsSpyData) -> Unit {
    override fun invoke(data: WhoIsSpyData) {
        RoomBizV2.instance.whoIsSpyHelper.update(data)
    }
}
