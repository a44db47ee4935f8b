/*
 * Fetches one page of official messages of the kind given by type, which is fixed at construction,
 * and parses the reply into OfficialResponse.
 */
package `in`.lanrelin.liveher.net.impl

import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.OfficialResponse
import `in`.lanrelin.liveher.net.BaseAPI
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest

class OfficialAPIImpl(@JvmField val type: Int) : BaseAPI<OfficialResponse> {

    @JvmField
    val request = OKGoRequest<OfficialResponse>(BaseParser(OfficialResponse::class.java))

    override fun fetchList(page: String, listener: DataListener<in OfficialResponse>, errorListener: ErrorListener) {
        request.post2(HttpUrls.GET_OFFICIAL_LIST, toJson {
            put("page", page)
            // Every call from one instance sends the same ntype, so another kind needs another
            // instance.
            put("ntype", type)
        }, listener, errorListener)
    }

    /**
     * The cancel works by URL tag, so it also stops list requests started by other instances.
     */
    override fun cancelRequest() {
        OkGo.getInstance().cancelTag(HttpUrls.GET_OFFICIAL_LIST)
    }
}
