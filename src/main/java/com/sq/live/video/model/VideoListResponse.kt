/*
 * A page of the trending videos offered in the room's video list.
 */
package com.sq.live.video.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class VideoListResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var videoList: List<Video> = emptyList()
        var nextUrl: String = ""
    }
}
