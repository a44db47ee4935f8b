/*
 * Reply with the room rocket's state.
 */
package `in`.lanrelin.liveher.model.live

import `in`.lanrelin.liveher.model.response.BaseResponse

class RoomRocketResponseV2 : BaseResponse() {
    var data: RoomRocketV2 = RoomRocketV2()
}
