/*
 * The profile editor's requests: the user's editable profile, changing one field of it (desc,
 * country, name, gender, birthday, banner, showVideoSwitch, head or videoUrl), and claiming the
 * reward of a finished profile task.
 */
package `in`.lanrelin.liveher.api

import `in`.lanrelin.liveher.model.PersonalInfoBean
import `in`.lanrelin.liveher.model.PersonalInfoUpdateBean
import `in`.lanrelin.liveher.network.YsBeanWrapper
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

interface PersonalInfoApi {
    @POST("/user_info/actor/info")
    suspend fun getUserInfo(): NetworkResult<YsBeanWrapper<PersonalInfoBean?>>

    @POST("/user_info/actor/update/v2")
    suspend fun updateUserInfo(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<PersonalInfoUpdateBean?>>

    @POST("/user_info/actor/claim_info_reward")
    suspend fun claimPersonalInfoReward(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<PersonalInfoUpdateBean?>>
}
