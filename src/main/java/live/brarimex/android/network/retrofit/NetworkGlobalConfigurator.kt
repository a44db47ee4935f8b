/*
 * Holds the process-wide settings of the Retrofit helper library: the interceptor that every
 * successful result passes through, and the parser that turns an exception into a message for
 * NetworkResult.Failure.Exception. init is called once at start; both have working defaults.
 */
package live.brarimex.android.network.retrofit

import live.youstar.android.network.retrofit.common.GlobalResultInterceptor
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object NetworkGlobalConfigurator {

    @Volatile
    private var globalInterceptor: GlobalResultInterceptor? = null

    @Volatile
    private var httpExceptionParser: HttpExceptionParser = DefaultHttpExceptionParser

    fun init(
        globalInterceptor: GlobalResultInterceptor? = null,
        httpExceptionParser: HttpExceptionParser = DefaultHttpExceptionParser
    ) {
        this.globalInterceptor = globalInterceptor
        this.httpExceptionParser = httpExceptionParser
    }

    fun getGlobalInterceptor(): GlobalResultInterceptor? = globalInterceptor

    fun getHttpExceptionParser(): HttpExceptionParser = httpExceptionParser

    /**
     * Passes the result through the global interceptor, or returns it as it is without one.
     */
    fun <T> transform(result: NetworkResult<T>): NetworkResult<T> =
        globalInterceptor?.transform(result) ?: result
}

/**
 * Turns an exception of a call into the text shown to the user.
 */
fun interface HttpExceptionParser {
    fun parseExceptionMessage(exception: Throwable): String
}

object DefaultHttpExceptionParser : HttpExceptionParser {
    override fun parseExceptionMessage(exception: Throwable): String = when (exception) {
        is SocketTimeoutException -> "Network timeout, please try again"
        is UnknownHostException -> "Network unavailable, please check your connection"
        is IOException -> "Network error, please try again"
        else -> exception.message ?: ""
    }
}
