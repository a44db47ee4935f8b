/*
 * A family's information page: its details and role of the viewer, editing the cover, name and
 * announcement (leader and admins), and leaving the family (type 1 dismiss or quit, 2 take back a
 * dismissal; quit 1 marks a member leaving).
 */
package `in`.lanrelin.liveher.ui.act.family

import androidx.annotation.Keep
import `in`.lanrelin.liveher.network.YsBeanWrapper
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

interface FamilyInformationApi {

    @POST("/family/info")
    suspend fun getFamilyInfo(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<FamilyInformation>>

    @POST("/family/update")
    suspend fun updateFamily(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<Any?>>

    @POST("/family/cancel")
    suspend fun cancelFamily(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<Any?>>

    /**
     * role 1 is the leader; status 1 lets the viewer edit. familyStatus 1 marks a family being
     * dismissed, dismissFamilyH hours before it goes. createTime is in seconds.
     */
    @Keep
    data class FamilyInformation(
        val rid: Int = 0,
        val name: String = "",
        val head: String = "",
        val announce: String = "",
        val member: Int = 0,
        val maxMember: Int = 0,
        val role: Int = 0,
        val status: Int = 0,
        val familyStatus: Int = 0,
        val createTime: Long = 0L,
        val createDays: Int = 0,
        val dismissFamilyH: Int = 0
    )
}
