/*
 * A user's gift wall: the owner's card (with whether the viewer is the owner or a friend and the
 * rules page), and the gifts the owner received (type 1) or sent (type 2), page by page (page is
 * the nextUrl of the page before, "1" for the first; an empty nextUrl marks the last page).
 */
package `in`.lanrelin.liveher.ui.act.giftwall

import androidx.annotation.Keep
import `in`.lanrelin.liveher.network.YsBeanWrapper
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

interface GiftWallApi {

    @POST("/gift_wall/user_info")
    suspend fun userInfo(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<UserInfoData>>

    @POST("/gift_wall/list")
    suspend fun giftList(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<ReceivedListData>>

    @POST("/user_info/friend/add_apply")
    suspend fun addFriend(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<Any?>>

    @Keep
    data class UserInfoData(
        val aid: String = "",
        val name: String = "",
        val head: String = "",
        val micFrame: String = "",
        val vipMedal: String = "",
        val total: String = "",
        val isFriend: Int = 0,
        val h5Url: String = ""
    )

    @Keep
    data class ReceivedListData(
        val list: List<ReceivedData> = emptyList(),
        val nextUrl: String = ""
    )

    /**
     * One gift of the wall. The sender fields name the user who sent it most (empty for an
     * anonymous gift); state 1 means the gift can still be named by sending remainNum more.
     */
    @Keep
    data class ReceivedData(
        val giftId: Int = 0,
        val gift_icon: String = "",
        val gift_name: String = "",
        var gift_num: String = "",
        var sendUserUid: String = "",
        var sendUserName: String = "",
        var sendUserHead: String = "",
        var sendUserMicUrl: String = "",
        var sendNum: Long = 0L,
        var remainNum: Long = 0L,
        var state: Int = 0
    )
}
