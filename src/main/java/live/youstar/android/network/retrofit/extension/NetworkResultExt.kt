/*
 * Wraps a throwable as the failed NetworkResult that the caller receives.
 */
package live.youstar.android.network.retrofit.extension

import live.brarimex.android.network.retrofit.NetworkResult

fun <T> Throwable.toExceptionResult(): NetworkResult<T> = NetworkResult.Failure.Exception(this)
