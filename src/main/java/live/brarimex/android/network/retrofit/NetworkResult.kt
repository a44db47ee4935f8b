/*
 * Wraps the outcome of one Retrofit call as a closed set of cases (success, server error or thrown
 * exception) so callers can branch exhaustively with when. An abandoned call reaches them as an
 * exception without a message.
 */
package live.brarimex.android.network.retrofit

import live.youstar.android.network.retrofit.exception.MsgException
import retrofit2.Response

/**
 * 网络请求结果
 */
sealed class NetworkResult<out T> {
    class Success<T : Any>(val response: Response<T>) : NetworkResult<T>() {
        /**
         * Throws IllegalArgumentException when the body is null, so callers that accept an empty
         * body should read response.body() directly.
         */
        fun requireBody(): T = response.body() ?: throw IllegalArgumentException("获取不到body")
        open fun code(): Int = response.code()
        open fun url(): String = response.raw().request.url.toString()
    }

    sealed class Failure<T> : NetworkResult<T>() {
        data class ServerError<T>(val response: Response<T>) : Failure<T>() {
            /**
             * A response body can be read only once, so lazy caches the first read and repeated
             * calls return the same text; empty when there is no error body.
             */
            val errorBodyString: String by lazy {
                response.errorBody()?.string() ?: ""
            }

            fun errorBodyString(): String = errorBodyString

            open fun code(): Int = response.code()
        }

        data class Exception<T>(val exception: Throwable) : Failure<T>() {
            /**
             * Yields 0 for any exception that is not a MsgException.
             */
            fun code(): Int = ((exception as? MsgException)?.code ?: 0)

            val exceptionMessageString: String by lazy {
                NetworkGlobalConfigurator.getHttpExceptionParser().parseExceptionMessage(exception)
            }

            fun exceptionMessage(): String = exceptionMessageString
        }
    }

    companion object {
        /**
         * The result of a call whose answer is dropped (the user was put out of the room): an
         * exception without a message, so the callers' three cases still cover it.
         */
        @Suppress("FunctionName")
        fun <T> Abandon(): NetworkResult<T> = Failure.Exception(MsgException(""))
    }
}
