/*
 * The videos being watched together in rooms, page by page ("page" is "1" or the last nextUrl).
 */
package `in`.lanrelin.liveher.api

import `in`.lanrelin.liveher.model.response.WatchListBean
import `in`.lanrelin.liveher.network.YsBeanWrapper
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

interface DiscoverVideoApi {
    @POST("/room_service/video/navi_video_list")
    suspend fun videoList(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<VideoPage?>>

    /**
     * One page of rooms watching videos; nextUrl is the next page's marker, empty at the end.
     */
    data class VideoPage(
        val list: List<WatchListBean> = emptyList(),
        val nextUrl: String = ""
    )
}
