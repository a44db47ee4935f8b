/*
 * Builds the Retrofit that the profile screens create their API from: the app's base URL and the
 * same OkHttp chain (host switch, common parameters, encryption, logging) as RetrofitClient, with
 * Gson bodies and NetworkResult replies. Built once and reused.
 */
package `in`.lanrelin.liveher.viewmodel

import `in`.lanrelin.liveher.network.RetrofitClient
import live.youstar.android.network.retrofit.adapter.ApexCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtils {

    private val mRetrofit: Retrofit by lazy {
        val client = RetrofitClient.instance
        Retrofit.Builder()
            .baseUrl(client.provideBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ApexCallAdapterFactory())
            .client(client.provideOkHttpClient())
            .build()
    }

    fun initRetrofit(): Retrofit = mRetrofit
}
