/*
 * A family's home page: its details (card, member counts, the top contributors of the day, week
 * and all time, the viewer's own family status, the share card) and the rooms its members are
 * live in, page by page (page is the nextUrl of the page before, "1" for the first; an empty
 * nextUrl marks the last page).
 */
package `in`.lanrelin.liveher.ui.act.family

import androidx.annotation.Keep
import `in`.lanrelin.liveher.model.LiveBean
import `in`.lanrelin.liveher.model.ShareBean
import `in`.lanrelin.liveher.network.YsBeanWrapper
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

interface FamilyHomePageApi {

    @POST("/family/details")
    suspend fun getFamilyDetails(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<FamilyDetails>>

    @POST("/family/member_room/list")
    suspend fun memberRoomList(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<MemberRoomData>>

    /**
     * memberStatus is the viewer's tie to families: 0 none, -2 this family's leader or an admin,
     * otherwise the rid of the family the viewer belongs to or has applied to.
     */
    @Keep
    data class FamilyDetails(
        val info: Info = Info(),
        val members: Members = Members(),
        val ranking: List<RankUser?> = emptyList(),
        val memberStatus: Int = 0,
        val applicants: Int = 0,
        val share: ShareBean? = null
    )

    @Keep
    data class Info(
        val rid: Int = 0,
        val name: String = "",
        val head: String = "",
        val announce: String = "",
        val devote: Long = 0L,
        val level: Int = 0,
        val ctime: Long = 0L
    )

    @Keep
    data class Members(
        val curMember: Int = 0,
        val maxMember: Int = 0
    )

    /**
     * The top contributor of one period.
     */
    @Keep
    data class RankUser(
        val aid: String = "",
        val name: String = "",
        val head: String = "",
        val devote: Long = 0L
    )

    @Keep
    data class MemberRoomData(
        val list: List<LiveBean> = emptyList(),
        val nextUrl: String = ""
    )
}
