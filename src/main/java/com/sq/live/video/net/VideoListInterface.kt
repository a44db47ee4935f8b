/*
 * What VideoListPresenter reports to the room's video list: loading, a page of videos and errors.
 */
package com.sq.live.video.net

import com.sq.live.video.model.VideoListResponse
import `in`.lanrelin.liveher.stat.StatModel

interface VideoListInterface {
    fun showLoading(type: Int)

    fun hideLoading()

    fun fetchedData(isRefresh: Boolean, result: VideoListResponse)

    fun fetchListError(isRefresh: Boolean, msg: String?, ex: Throwable?)

    fun onError(msg: String?, error: Throwable?, statModel: StatModel?)
}
