/*
 * What VideoPresenter reports to the room's video player: the video the room plays.
 */
package com.sq.live.video.net

import com.sq.live.video.model.VideoResponse

interface VideoInterface {
    fun fetchVideo(result: VideoResponse)
}
