/*
 * Builds one process-wide Retrofit on HttpUrls.BASEURL_V2, with Gson conversion,
 * ApexCallAdapterFactory and an OkHttp client carrying a fixed interceptor chain. createApi turns
 * a service interface into an implementation bound to that Retrofit. Every provide method runs
 * once, during construction, because the retrofit property initializer calls them. Callers reach
 * the client only through the lazily created instance.
 */
package `in`.lanrelin.liveher.network

import com.tencent.mars.xlog.Log

import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.network.interceptor.EncryptVersionControlInterceptor
import `in`.lanrelin.liveher.network.interceptor.HostSwitchInterceptor
import `in`.lanrelin.liveher.network.interceptor.YsCommonParamsInterceptor
import `in`.lanrelin.liveher.network.interceptor.decryptor.YSEncryptAndDecryptInterceptor

import java.util.concurrent.TimeUnit

import live.youstar.android.network.retrofit.adapter.ApexCallAdapterFactory
import live.youstar.android.network.retrofit.interceptor.encrypt.BaseCommonParamsInterceptor
import live.youstar.android.network.retrofit.interceptor.encrypt.BaseEncryptAndDecryptInterceptor

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 功能：提供Retrofit客户端
 *
 */
class RetrofitClient {
    private val DEFAULT_READ_TIMEOUT_MILLIS = 30000L

    private val DEFAULT_WRITE_TIMEOUT_MILLIS = 30000L

    private val DEFAULT_CONNECT_TIMEOUT_MILLIS = 30000L

    /**
     * Property initializers run in declaration order, so this must stay below the three timeout
     * fields that provideOkHttpClient reads. Placed above them, they would still be 0L, which
     * OkHttp treats as no timeout.
     */
    private val retrofit : Retrofit = provideRetrofit()


    companion object {
        // SYNCHRONIZED lazy makes the first access from any thread build exactly one client; every
        // later read returns that same object.
        @get:JvmName("instanceValue")
        val instance: RetrofitClient by lazy (LazyThreadSafetyMode.SYNCHRONIZED) { RetrofitClient() }

        @JvmStatic
        fun getInstance(): RetrofitClient = instance

    }

    private fun provideRetrofit() : Retrofit = Retrofit.Builder()
            .baseUrl(provideBaseUrl())
            .addConverterFactory(provideConverterFactory())
            .addCallAdapterFactory(provideCallAdapterFactory())
            .client(provideOkHttpClient())
            .build()

    fun provideBaseUrl() : String = HttpUrls.BASEURL_V2

    private fun provideCallAdapterFactory() : CallAdapter.Factory = ApexCallAdapterFactory()


    private fun provideConverterFactory() : Converter.Factory = GsonConverterFactory.create()

    open fun provideOkHttpClient() : OkHttpClient{
        // Interceptors run in the order added on the way out and in reverse on the way back.
        // Logging is innermost, so it sees the request after host switch, common params and
        // encryption, and sees the response before any of them process it. HTTP/2 is preferred,
        // and HTTP/1.1 is listed as the fallback OkHttp requires.
        return OkHttpClient.Builder()
                .readTimeout(DEFAULT_READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .connectTimeout(DEFAULT_CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_WRITE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
                .addInterceptor(provideHostSwitchInterceptor())//动态切换域名
                .addInterceptor(provideCommonParamsInterceptor())//添加公共请求参数
                .addInterceptor(provideEncryptAndDecryptInterceptor())//添加解密的拦截
                .addInterceptor(provideEncryptVersionControlInterceptor())//更新加密版本
                .addInterceptor(provideLoggingInterceptor())//日志拦截，需要放到最后
                .build()
    }

    open fun provideHostSwitchInterceptor(): Interceptor {
        return HostSwitchInterceptor()
    }

    open fun provideLoggingInterceptor() : Interceptor {
        // Each line OkHttp emits goes to xlog under tag "http". BODY level includes headers and
        // full request and response bodies.
        return HttpLoggingInterceptor ({
            Log.d("http", "retrofit logging ", it)
        }).apply { level = HttpLoggingInterceptor.Level.BODY }
    }

    open fun provideCommonParamsInterceptor() : BaseCommonParamsInterceptor {
        return YsCommonParamsInterceptor()
    }

    open fun provideEncryptAndDecryptInterceptor(): BaseEncryptAndDecryptInterceptor {
        return YSEncryptAndDecryptInterceptor()
    }

    open fun provideEncryptVersionControlInterceptor(): Interceptor {
        return EncryptVersionControlInterceptor()
    }

    /**
     * Each call asks Retrofit for a new proxy, but all proxies share the single client and
     * interceptor chain.
     */
    fun <T> createApi(service : Class<T>) : T = retrofit.create(service)
}
