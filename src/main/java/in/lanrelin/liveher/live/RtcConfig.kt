/*
 * Settings of one RTC room login: the stream id to publish under, whether the room shows video and
 * whether the user starts with the microphone open.
 */
package `in`.lanrelin.liveher.live

data class RtcConfig(
    var streamId: String = "",
    var isVideo: Boolean = false,
    var isMicOn: Boolean = false
)
