/*
 * Sends visitor requests: the visitor list for a given type, clearing the new-visitor marker, and
 * the visitor switch setting. Each endpoint has its own OKGoRequest whose BaseParser is bound to
 * that endpoint's response class, so listeners receive results already typed. cancelRequest
 * cancels list and switch calls by their URL tags.
 */
package `in`.lanrelin.liveher.net.impl

import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.VisitorListResponse
import `in`.lanrelin.liveher.model.response.VisitorSwitchResponse
import `in`.lanrelin.liveher.net.BaseAPI
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest

class VisitorAPIImpl : BaseAPI<VisitorListResponse> {
    /**
     * Used only for clearing visitors, where the response body is never inspected.
     */
    val baseRequest: OKGoRequest<BaseResponse> =
        OKGoRequest(BaseParser(BaseResponse::class.java))
    val request: OKGoRequest<VisitorListResponse> =
        OKGoRequest(BaseParser(VisitorListResponse::class.java))


    val switchRequest: OKGoRequest<VisitorSwitchResponse> =
        OKGoRequest(BaseParser(VisitorSwitchResponse::class.java))

    override fun fetchList(
        page: String,
        listener: DataListener<in VisitorListResponse>,
        errorListener: ErrorListener
    ) {

    }

    /**
     * Posts JSON with the type under "atype"; the parsed VisitorListResponse or the failure goes
     * to the given listeners.
     */
    fun fetchList(
        type: Int,
        listener: DataListener<in VisitorListResponse>,
        errorListener: ErrorListener
    ) {
        request.post2(
            HttpUrls.GET_VISITOR_LIST, toJson {
                put("atype", type)
            }, listener, errorListener
        )
    }

    fun clearVisitor(aid: String) {
        // Fire-and-forget: both callbacks are empty, so success and failure are ignored.
        baseRequest.post3(HttpUrls.CLEAR_NEW_VISITOR, toJson {
            put("aid", aid)
        }, {}, {})
    }

    fun switch(type: Boolean, listener: DataListener<in VisitorSwitchResponse>, errorListener: ErrorListener) {
        switchRequest.post2(HttpUrls.GET_VISITOR_SWITCH, toJson {
            // The flag is sent as an integer, with true as 1 and false as 0.
            put("status", if (type) 1 else 0)
        }, listener, errorListener)
    }

    override fun cancelRequest() {
        OkGo.getInstance().cancelTag(HttpUrls.GET_VISITOR_LIST)
        OkGo.getInstance().cancelTag(HttpUrls.GET_VISITOR_SWITCH)
    }
}
