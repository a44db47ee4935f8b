/*
 * A family's join requests (type 1) or invitations (type 2), page by page, and approving
 * (approvalType 1) or refusing (2) one of them.
 */
package `in`.lanrelin.liveher.api

import androidx.annotation.Keep
import `in`.lanrelin.liveher.network.YsBeanWrapper
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

interface FamilyRequestApi {

    /**
     * One request: who asked, what they wrote, when (seconds), and its status (1 waiting,
     * 2 approved, 3 refused).
     */
    @Keep
    data class FamilyRequestData(
        val reqId: Int = 0,
        val aid: String = "",
        val name: String = "",
        val head: String = "",
        val micFrame: String = "",
        val gender: Int = 0,
        val age: Int = 0,
        val uLevel: Int = 0,
        var content: String = "",
        val ctime: Long = 0L,
        val status: Int = 0,
        val badgeList: List<String> = emptyList()
    )

    @Keep
    data class FamilyRequestListData(
        val list: List<FamilyRequestData> = emptyList(),
        val nextUrl: String = "",
        val rejectFee: Int = 0
    )

    @POST("/family/request/list")
    suspend fun requestList(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<FamilyRequestListData>>

    @POST("/family/request/approval")
    suspend fun approval(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<Any?>>
}
