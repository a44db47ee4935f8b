/*
 * Reply to checking a room's "who is the spy" game: the running game, if any.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class WhoIsSpyCheckResponse : BaseResponse() {
    var data: WhoIsSpyData? = null
}
