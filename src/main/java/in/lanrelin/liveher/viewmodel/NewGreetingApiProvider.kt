/*
 * Builds a new NewGreetingApi from the shared RetrofitClient each time it is called.
 */
package `in`.lanrelin.liveher.viewmodel

import `in`.lanrelin.liveher.api.NewGreetingApi
import `in`.lanrelin.liveher.network.RetrofitClient

internal object NewGreetingApiProvider : () -> NewGreetingApi {

    override fun invoke() = RetrofitClient.getInstance().createApi(NewGreetingApi::class.java)
}
