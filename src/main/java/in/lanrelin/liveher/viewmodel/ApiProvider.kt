/*
 * Factory function that callers invoke to obtain a PersonalInfoApi.
 */
package `in`.lanrelin.liveher.viewmodel

import `in`.lanrelin.liveher.api.PersonalInfoApi
import `in`.lanrelin.liveher.network.RetrofitClient

/**
 * Lazily supplies the [PersonalInfoApi] created by the shared Retrofit client.
 */
object ApiProvider : () -> PersonalInfoApi {
    override fun invoke(): PersonalInfoApi {
        // This object keeps no instance of its own; each invoke asks the shared client again.
        return RetrofitClient.getInstance().createApi(PersonalInfoApi::class.java)
    }
}
