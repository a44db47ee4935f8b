/*
 * Reply to entering a password room: the stream tokens, mode, mic seats and audience.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.live.RoomActor
import `in`.lanrelin.liveher.model.live.RoomMic

class CheckRoomPwdResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var streamId: String = ""
        var zegoToken: String = ""
        var agoraToken: String = ""
        var agoraRtmToken: String = ""
        var roomMode: Int = 0
        var roomMic: RoomMic = RoomMic()
        var roomActor: RoomActor = RoomActor()
    }
}
