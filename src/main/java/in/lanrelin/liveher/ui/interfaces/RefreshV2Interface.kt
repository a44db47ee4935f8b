/*
 * View side of a presenter that loads data of type T: loading shown and hidden, an error with its
 * message, throwable and stat model, and each loaded result, with isRefresh true for a first page
 * or refresh and false for a further page.
 */
package `in`.lanrelin.liveher.ui.interfaces

import `in`.lanrelin.liveher.stat.StatModel

interface RefreshV2Interface<T> {
    fun showLoading(type: Int)
    fun hideLoading()
    fun onError(msg: String?, error: Throwable?, statModel: StatModel?)
    fun fetchedData(isRefresh: Boolean, result: T)
}
