/*
 * Reply to creating, joining, leaving or starting a "who is the spy" game: the game's new state.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class WhoIsSpyResponse : BaseResponse() {
    var data: WhoIsSpyData? = null
}
