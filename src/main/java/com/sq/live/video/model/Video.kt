/*
 * A video of the watch-together room: its YouTube id, title, length in seconds, thumbnail, where the room
 * is in it (progressTime, seconds) and whether it plays (status 1) or is paused. Posted on the
 * EventBus when a video is chosen for the room.
 */
package com.sq.live.video.model

class Video(
    var videoId: String = "",
    var title: String = "",
    var duration: Long = 0,
    var thumbnails: String = "",
    var progressTime: Float = 0f,
    var status: Int = 0
)
