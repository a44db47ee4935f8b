/*
 * Lets Retrofit service methods return NetworkResult (directly from a suspend function, or as a
 * Call of it). A 2xx response with a body becomes Success, any other response ServerError, and a
 * thrown exception Failure.Exception; every result then passes through the global interceptor set
 * in NetworkGlobalConfigurator. The call never fails with an exception of its own.
 */
package live.youstar.android.network.retrofit.adapter

import live.brarimex.android.network.retrofit.NetworkGlobalConfigurator
import live.brarimex.android.network.retrofit.NetworkResult
import live.youstar.android.network.retrofit.extension.toExceptionResult
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Returns null for any return type that is not a Call of a parameterized NetworkResult, so
 * Retrofit goes on to its other factories.
 */
class ApexCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        if (returnType !is ParameterizedType) return null
        // For Call<NetworkResult<User>>, resultType is NetworkResult<User> and bodyType is User; a
        // raw NetworkResult stops at the ParameterizedType check.
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != NetworkResult::class.java) return null
        if (resultType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, resultType)
        // The type argument is only nominal here: Retrofit's converter uses bodyType, which
        // responseType reports.
        return NetworkResultCallAdapter<Any>(bodyType)
    }

    private class NetworkResultCallAdapter<R : Any>(private val bodyType: Type) :
        CallAdapter<R, Call<NetworkResult<R>>> {
        override fun responseType(): Type = bodyType
        override fun adapt(call: Call<R>): Call<NetworkResult<R>> = NetworkResultCall(call)
    }

    /**
     * Both paths deliver Response.success carrying a NetworkResult, so a caller's onFailure is
     * never called by this wrapper.
     */
    private class NetworkResultCall<R : Any>(private val delegate: Call<R>) : Call<NetworkResult<R>> {

        override fun enqueue(callback: Callback<NetworkResult<R>>) {
            delegate.enqueue(object : Callback<R> {
                override fun onResponse(call: Call<R>, response: Response<R>) {
                    // The wrapper, not the delegate, is handed to the callback, so the caller sees
                    // the call it enqueued.
                    callback.onResponse(this@NetworkResultCall, Response.success(toResult(response)))
                }

                override fun onFailure(call: Call<R>, t: Throwable) {
                    callback.onResponse(
                        this@NetworkResultCall,
                        Response.success(transformed(t.toExceptionResult()))
                    )
                }
            })
        }

        /**
         * Catches anything thrown by the delegate or by the conversion, so execute returns a
         * result instead of throwing.
         */
        override fun execute(): Response<NetworkResult<R>> = try {
            Response.success(toResult(delegate.execute()))
        } catch (t: Throwable) {
            Response.success(transformed(t.toExceptionResult()))
        }

        private fun toResult(response: Response<R>): NetworkResult<R> {
            // A 2xx response with a null body, such as an empty 204, counts as ServerError.
            val result: NetworkResult<R> = if (response.isSuccessful && response.body() != null) {
                NetworkResult.Success(response)
            } else {
                NetworkResult.Failure.ServerError(response)
            }
            return transformed(result)
        }

        /**
         * An exception from the global interceptor becomes Failure.Exception; that result does not
         * go through the interceptor again.
         */
        private fun transformed(result: NetworkResult<R>): NetworkResult<R> = try {
            NetworkGlobalConfigurator.transform(result)
        } catch (t: Throwable) {
            t.toExceptionResult()
        }

        /**
         * Cloning wraps the delegate's clone, so the new call is adapted in the same way.
         */
        override fun clone(): Call<NetworkResult<R>> = NetworkResultCall(delegate.clone())
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
