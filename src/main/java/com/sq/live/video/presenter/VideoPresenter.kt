/*
 * The room owner's video commands (play, pause, seek, end and the periodic position report) go
 * to the server for the room; the room's current video is fetched on creation and handed to the
 * view. Everything stops at onDestroy.
 */
package com.sq.live.video.presenter

import com.lzy.okgo.OkGo
import com.sq.live.video.model.VideoResponse
import com.sq.live.video.net.VideoInterface
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest

class VideoPresenter(view: VideoInterface, val roomId: () -> String = { "" }) {

    private var mView: VideoInterface? = view
    private val infoRequest = OKGoRequest<VideoResponse>(BaseParser(VideoResponse::class.java))
    private val optRequest = OKGoRequest<BaseResponse>(BaseParser(BaseResponse::class.java))

    init {
        fetchVideo()
    }

    fun fetchVideo() {
        infoRequest.post2(HttpUrls.ROOM_VIDEO_INFO, toJson { put("roomId", roomId()) }, DataListener { result ->
            if (result.code == 0) mView?.fetchVideo(result)
        }, null)
    }

    /** opt: 1 play, 2 pause, 3 seek, 4 end, 5 report the position */
    private fun opt(opt: Int, vid: String, time: Float = 0f, isPlaying: Boolean = true) {
        optRequest.post2(HttpUrls.ROOM_VIDEO_OPT, toJson {
            put("roomId", roomId())
            put("videoId", vid)
            put("opt", opt)
            put("progressTime", time)
            put("status", if (isPlaying) 1 else 0)
        }, null, null)
    }

    fun playVideo(vid: String, time: Float) = opt(1, vid, time, true)

    fun pauseVideo(vid: String, time: Float) = opt(2, vid, time, false)

    fun seekVideo(vid: String, time: Float, isPlaying: Boolean) = opt(3, vid, time, isPlaying)

    fun endVideo(vid: String) = opt(4, vid)

    fun reportVideo(vid: String, time: Float, isPlaying: Boolean) = opt(5, vid, time, isPlaying)

    fun onDestroy() {
        mView = null
        OkGo.getInstance().cancelTag(HttpUrls.ROOM_VIDEO_INFO)
        OkGo.getInstance().cancelTag(HttpUrls.ROOM_VIDEO_OPT)
    }
}
