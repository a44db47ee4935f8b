/*
 * Reply with the room rocket's progress (first version).
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.live.RocketInfoV2

class RoomRocketResponse : BaseResponse() {
    var data: RocketInfoV2 = RocketInfoV2()
}
