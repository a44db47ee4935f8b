/*
 * The room's settings as the settings screen loads them.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.live.RoomConfig

class RoomInfoNewResponse : BaseResponse() {
    var data: RoomConfig = RoomConfig()
}
