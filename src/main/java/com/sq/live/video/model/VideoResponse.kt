/*
 * The video the room plays now (videoInfo null when none).
 */
package com.sq.live.video.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class VideoResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var videoInfo: Video? = null
    }
}
