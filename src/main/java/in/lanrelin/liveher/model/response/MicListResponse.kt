/*
 * Reply with the room's mic seats.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.live.RoomMic

class MicListResponse : BaseResponse() {
    var data: RoomMic = RoomMic()
}
