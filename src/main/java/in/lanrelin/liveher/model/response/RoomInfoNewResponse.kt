/*
 * The room info (room_service/get_room_info) as the room settings screen loads it.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.live.RoomInfoV2

class RoomInfoNewResponse : BaseResponse() {
    var data: RoomInfoV2 = RoomInfoV2()
}
