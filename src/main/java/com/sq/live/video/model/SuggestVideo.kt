/*
 * A video a room member suggests to the room: its YouTube id, title, length and thumbnail.
 */
package com.sq.live.video.model

class SuggestVideo(
    var videoId: String = "",
    var title: String = "",
    var duration: Long = 0,
    var thumbnails: String = ""
)
