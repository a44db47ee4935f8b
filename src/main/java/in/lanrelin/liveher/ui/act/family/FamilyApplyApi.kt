/*
 * Applying to join a family: the family's card (the details of its home page) and sending the
 * application with the applicant's message.
 */
package `in`.lanrelin.liveher.ui.act.family

import androidx.annotation.Keep
import `in`.lanrelin.liveher.network.YsBeanWrapper
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

interface FamilyApplyApi {

    @POST("/family/details")
    suspend fun getFamilyDetails(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<FamilyHomePageApi.FamilyDetails>>

    @POST("/family/apply")
    suspend fun applyFamily(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<Any?>>

    /**
     * The card of the apply screen. The screen reads head, name, announce and devote, which are
     * the cover, name, policy and honour under the names of the details response.
     */
    @Keep
    data class FamilyInfo(
        val rid: Int = 0,
        val headImg: String = "",
        val familyName: String = "",
        val familyPolicy: String = "",
        val maxMember: Int = 0,
        val curMember: Int = 0,
        val familyHonor: Long = 0L
    ) {
        val head: String get() = headImg
        val name: String get() = familyName
        val announce: String get() = familyPolicy
        val devote: Long get() = familyHonor
    }
}
