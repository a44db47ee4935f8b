/*
 * Loads the trending videos of the room's video list, page by page, for VideoListInterface.
 */
package com.sq.live.video.presenter

import com.lzy.okgo.OkGo
import com.sq.live.video.model.VideoListResponse
import com.sq.live.video.net.VideoListInterface
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest

class VideoListPresenter(view: VideoListInterface) {

    private var mView: VideoListInterface? = view
    private val request = OKGoRequest<VideoListResponse>(BaseParser(VideoListResponse::class.java))
    private var nextUrl = ""

    fun fetchList() = load(true)

    fun loadMore() {
        if (nextUrl.isNotEmpty()) load(false)
    }

    private fun load(isRefresh: Boolean) {
        mView?.showLoading(0)
        request.post2(HttpUrls.ROOM_VIDEO_LIST, toJson { put("nextUrl", if (isRefresh) "" else nextUrl) }, DataListener { result ->
            mView?.hideLoading()
            nextUrl = result.data.nextUrl
            mView?.fetchedData(isRefresh, result)
        }, ErrorListener { msg, ex, stat ->
            mView?.hideLoading()
            mView?.fetchListError(isRefresh, msg, ex)
            mView?.onError(msg, ex, stat)
        })
    }

    fun onDestroy() {
        mView = null
        OkGo.getInstance().cancelTag(HttpUrls.ROOM_VIDEO_LIST)
    }
}
