/*
 * One mic seat: its index, status (0 free, 1 taken, 2 locked), whether it is muted (mute 1) and
 * who sits on it.
 */
package `in`.lanrelin.liveher.model.live

import java.io.Serializable

data class RoomMicInfoBean(
    var index: Int = 0,
    var status: Int = 0,
    var mute: Int = 0,
    var user: MicUser = MicUser()
) : Serializable

/** The user on a mic seat, with the decorations the seat shows. */
data class MicUser(
    var aid: String = "",
    var name: String = "",
    var head: String = "",
    var streamId: String = "",
    var role: Int = 0,
    var viceHost: Int = 0,
    var vip_level: Int = 0,
    var vipMedal: String = "",
    var mic_frame: String = "",
    var ripple_url: String = "",
    var voice_type: Int = 0
) : Serializable
