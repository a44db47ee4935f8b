/*
 * A paged list request: fetchList loads the page named by page ("1" first, then the server's
 * nextUrl) and cancelRequest stops what is still running.
 */
package `in`.lanrelin.liveher.net

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener

interface BaseAPI<T> {
    fun fetchList(page: String, listener: DataListener<T>, errorListener: ErrorListener)
    fun cancelRequest()
}
