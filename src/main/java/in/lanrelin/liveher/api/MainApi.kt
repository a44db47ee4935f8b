/*
 * Gathers the profile, sign-in, popup, game matching, room list and greeting requests as suspend
 * Retrofit POST calls. Each reply arrives as a NetworkResult around a YsBeanWrapper of a typed
 * payload. Every call must run inside a coroutine, and the interface itself keeps no state and
 * imposes no order of calls.
 */
package `in`.lanrelin.liveher.api

import `in`.lanrelin.liveher.model.MatchGameData
import `in`.lanrelin.liveher.model.MeBean
import `in`.lanrelin.liveher.model.SignData
import `in`.lanrelin.liveher.model.response.DiscoverGameData
import `in`.lanrelin.liveher.model.response.FindFriendData
import `in`.lanrelin.liveher.model.response.MainActivitiesData
import `in`.lanrelin.liveher.model.response.MeBannerData
import `in`.lanrelin.liveher.model.response.RecommendRoomData
import `in`.lanrelin.liveher.model.response.RoomGuidePopInfoData
import `in`.lanrelin.liveher.model.response.RoomList
import `in`.lanrelin.liveher.model.response.SocialHomeBean
import `in`.lanrelin.liveher.model.response.StartPageData
import `in`.lanrelin.liveher.model.response.VipExpirePopup
import `in`.lanrelin.liveher.network.YsBeanWrapper
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

interface MainApi {

    @POST("/user_info/actor/me")
    suspend fun me(): NetworkResult<YsBeanWrapper<MeBean>>

    @POST("/user_info/banner/me")
    suspend fun banner(): NetworkResult<YsBeanWrapper<MeBannerData>>

    @POST("/user_info/signV9")
    suspend fun sign(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<SignData>>

    /**
     * sign and checkSign share the SignData reply type, so one parsing path serves both the action
     * and the status check.
     */
    @POST("/user_info/signCheckV9")
    suspend fun checkSign(): NetworkResult<YsBeanWrapper<SignData>>

    @POST("/user_info/homePopup")
    suspend fun getActivities(): NetworkResult<YsBeanWrapper<MainActivitiesData>>

    /**
     * Both game matching calls send integer values, while most other requests here send string
     * maps.
     */
    @POST("/game/sud/matching")
    suspend fun matchGame(@Body param: Map<String, Int>): NetworkResult<YsBeanWrapper<MatchGameData>>

    @POST("/game/sud/gameRoomMatching")
    suspend fun matchNewGame(@Body param: Map<String, Int>): NetworkResult<YsBeanWrapper<MatchGameData>>

    @POST("/room_list/new/gameListByType")
    suspend fun gameList(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<DiscoverGameData>>

    /**
     * A body typed Any takes whatever object the configured converter can serialize.
     * SocialHomeBean is also the reply type of socialHome and batchSend.
     */
    @POST("/room_list/getGreetRecommend")
    suspend fun getGreetRecommend(@Body param: Any): NetworkResult<YsBeanWrapper<SocialHomeBean>>

    @POST("/room_list/getGreetListByCountry")
    suspend fun getFindFriendListByCountry(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<FindFriendData>>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path and not
     * the host root as the other paths here are. PopularNewApi declares the same path.
     */
    @POST("room_list/new/newList")
    suspend fun newList(@Body map: Map<String, String>): NetworkResult<YsBeanWrapper<RoomList>>

    @POST("/room_list/roomGuidePopInfo")
    suspend fun roomGuidePopInfo(@Body map: Map<String, String>): NetworkResult<YsBeanWrapper<RoomGuidePopInfoData>>

    @POST("/room_list/new/socialHome")
    suspend fun socialHome(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<SocialHomeBean>>

    @POST("/login_service/get/start_page")
    suspend fun startPage(@Body map: Map<String, String>): NetworkResult<YsBeanWrapper<StartPageData>>

    @POST("/message/batchSend")
    suspend fun batchSend(@Body param: Any): NetworkResult<YsBeanWrapper<SocialHomeBean>>

    @POST("/vip/vipExpirePopup")
    suspend fun vipExpirePopup(): NetworkResult<YsBeanWrapper<VipExpirePopup>>
    
    @POST("/room_list/roomGuideRecommendV2")
    suspend fun getNewRecommendRoom(@Body map: Any): NetworkResult<YsBeanWrapper<RecommendRoomData>>

}
