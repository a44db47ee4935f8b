/*
 * Events of the RTC backend that a room listens to: the room login result, streams that start or
 * stop, the token running out and the sound level of each stream.
 */
package `in`.lanrelin.liveher.live

interface LiveCallback {
    /** errorCode 0 means the login succeeded. */
    fun onLoginRoom(errorCode: Int) {}

    /** A remote stream was added (isAdd true) or removed. */
    fun onStreamUpdate(streamId: String, isAdd: Boolean) {}

    /** The first frame or sound of a played stream arrived, so its loading can be hidden. */
    fun onPlayStart(streamId: String) {}

    /** The token expires in remainTimeInSecond seconds and must be renewed. */
    fun onTokenWillExpire(roomID: String, remainTimeInSecond: Int) {}

    /** Sound level (0..100) per stream id; the local stream uses the key "". */
    fun onSoundLevelUpdate(levels: Map<String, Float>) {}
}
