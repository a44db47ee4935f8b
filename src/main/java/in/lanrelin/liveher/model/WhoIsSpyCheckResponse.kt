/*
 * Reply to checking a room's "who is the spy" game: the room's game settings and the round running
 * in the room, if any (status 0 when none).
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class WhoIsSpyCheckResponse : BaseResponse() {
    var data: CheckData = CheckData()

    data class CheckData(
        val configInfo: WhoIsSpyConfigInfo = WhoIsSpyConfigInfo(),
        val gameInfo: WhoIsSpyData = WhoIsSpyData()
    )
}
