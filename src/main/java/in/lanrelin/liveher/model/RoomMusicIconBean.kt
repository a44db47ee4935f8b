/*
 * The music entry of the room's activity column; isPlaying switches its animation.
 */
package `in`.lanrelin.liveher.model

data class RoomMusicIconBean(var isPlaying: Boolean = false) : RoomActivityIconBean(8)
