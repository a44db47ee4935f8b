/*
 * Fetches one page of the gifts a moment got: it posts the page and the moment id to the gift-list
 * URL, and the parsed MomentsGiftListResponse goes to the caller's listeners. cancelRequest
 * cancels the requests tagged with that URL.
 */
package `in`.lanrelin.liveher.moments.net.impl

import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.MomentsGiftListResponse
import `in`.lanrelin.liveher.moments.https.HttpUrls
import `in`.lanrelin.liveher.moments.net.MomentsGiftListAPI
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest

class MomentsGIftListAPIImpl : MomentsGiftListAPI {

    @JvmField
    val request = OKGoRequest(BaseParser<MomentsGiftListResponse>(MomentsGiftListResponse::class.java))

    override fun fetchList(mid: String, page: String, listener: DataListener<MomentsGiftListResponse>, errorListener: ErrorListener) {
        request.post2(HttpUrls.MOMENT_GIFT_LIST, toJson {
            put("page", page)
            put("mid", mid)
        }, listener, errorListener)
    }

    override fun cancelRequest() {
        OkGo.getInstance().cancelTag(HttpUrls.MOMENT_GIFT_LIST)
    }
}
