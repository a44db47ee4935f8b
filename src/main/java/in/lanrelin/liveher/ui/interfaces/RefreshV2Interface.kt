/*
 * What a list or request screen hears from its presenter: loading starts (with the request's type)
 * and ends, a request fails, or a page of data arrives (isRefresh: the first page, replacing the list).
 */
package `in`.lanrelin.liveher.ui.interfaces

import `in`.lanrelin.liveher.stat.StatModel

interface RefreshV2Interface<T> {

    fun showLoading(type: Int)

    fun hideLoading()

    fun onError(msg: String?, error: Throwable?, statModel: StatModel?)

    fun fetchedData(isRefresh: Boolean, result: T)
}
