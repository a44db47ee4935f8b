/*
 * A hook that sees every NetworkResult before the caller does and may replace it, for example to
 * turn a business error code into an exception result.
 */
package live.youstar.android.network.retrofit.common

import live.brarimex.android.network.retrofit.NetworkResult

interface GlobalResultInterceptor {
    fun <T> transform(originResult: NetworkResult<T>): NetworkResult<T>
}
