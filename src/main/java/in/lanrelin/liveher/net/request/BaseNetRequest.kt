/*
 * Declares the callback-based request contract for responses whose type is a DroidType subtype:
 * GET and POST variants deliver a parsed T to a DataListener or report to an ErrorListener.
 * Overloads differ only by optional query params, an Int code or a tag. Because listeners take `in
 * T`, a listener for any supertype of T is accepted.
 */
package `in`.lanrelin.liveher.net.request

import com.lzy.okgo.model.HttpParams

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.DroidType
import `in`.lanrelin.liveher.stat.StatModel

interface BaseNetRequest<T : DroidType> {
    fun get(url: String, params: HttpParams?, listener: DataListener<in T>?, errorListener: ErrorListener?)
    fun get(url: String, params: HttpParams?, listener: DataListener<in T>?, errorListener: ErrorListener?, code: Int)
    fun get(url: String, listener: DataListener<in T>?, errorListener: ErrorListener?)
    fun post(url: String, postJson: String, listener: DataListener<in T>?, errorListener: ErrorListener?)
    fun post(url: String, postJson: String, listener: DataListener<in T>?, errorListener: ErrorListener?, code: Int)
    fun post2(url: String, postJson: String, listener: DataListener<in T>?, errorListener: ErrorListener?)
    fun post2(url: String, postJson: String, listener: DataListener<in T>?, errorListener: ErrorListener?, code: Int)
    fun post2(url: String, postJson: String, listener: DataListener<in T>?, errorListener: ErrorListener?, tag: String, code: Int)
    /**
     * Every parameter but url has a default: body "{}", tag equal to the url, code 0, and no-op
     * callbacks. So post3(url) alone is a valid call, and the lambdas replace the listener
     * interfaces. An answer whose business code is not 0 is a refusal: its msg goes to error.
     */
    fun post3(url: String,
              postJson: String = "{}",
              success: (t: T) -> Unit = {},
              error: (String) -> Unit = {},
              tag: String = url,
              code: Int = 0,
              errorStat: (StatModel) -> Unit = {})

    /**
     * The same request in the form whose callbacks are named onSuccess and onFailed.
     */
    fun post3(url: String, json: String, onSuccess: (t: T) -> Unit, onFailed: (String) -> Unit) =
        post3(url, json, onSuccess, onFailed, 0, url)

    /**
     * The same request in the form whose callbacks are named block and fail; type goes out as the
     * request's code.
     */
    fun post3(url: String, postJson: String, block: (t: T) -> Unit, fail: (String) -> Unit, type: Int = 0) =
        post3(url, postJson, block, fail, type, url)

    /**
     * The same request in the form that names a cacheParser; every parsed answer, whatever its
     * business code, goes to success, and cacheParser goes out as the request's code.
     */
    fun post3(url: String, postJson: String, success: (t: T) -> Unit, error: (String) -> Unit, cacheParser: Int, tag: String = url)

    /**
     * The same request for callers that pass the tag positionally and may leave it null; a null
     * tag is the url.
     */
    fun post3(url: String, postJson: String, success: (t: T) -> Unit, error: (String) -> Unit, tag: String?, code: Int) =
        post3(url, postJson, success, error, code, tag ?: url)
}
