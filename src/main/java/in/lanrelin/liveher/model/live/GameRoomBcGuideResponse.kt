/*
 * Reply with the game room's web game guides: the first and the second (a later reminder).
 */
package `in`.lanrelin.liveher.model.live

import `in`.lanrelin.liveher.model.response.BaseResponse

class GameRoomBcGuideResponse : BaseResponse() {
    var data: List<GameRoomBcGuideConfig> = emptyList()
}
