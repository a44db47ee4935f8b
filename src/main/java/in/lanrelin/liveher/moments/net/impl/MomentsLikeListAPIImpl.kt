/*
 * Fetches one page of users who liked a moment. It posts a JSON body with the page and the moment
 * id to the like-list URL, and the parsed MomentsLikeListResponse goes to the caller's listeners.
 * cancelRequest cancels OkGo requests tagged with that same URL.
 */
package `in`.lanrelin.liveher.moments.net.impl

import com.lzy.okgo.OkGo

import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.MomentsLikeListResponse
import `in`.lanrelin.liveher.moments.https.HttpUrls
import `in`.lanrelin.liveher.moments.net.MomentsLikeListAPI
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest

class MomentsLikeListAPIImpl : MomentsLikeListAPI {

    @JvmField
    val request = OKGoRequest(BaseParser<MomentsLikeListResponse>(MomentsLikeListResponse::class.java))

    override fun fetchList(mid: String, page : String, dataListener: DataListener<MomentsLikeListResponse>, errorListener: ErrorListener) {
        request.post2(HttpUrls.MOMENT_LIKE_LIST, toJson {
            put("page", page)
            put("mid", mid)
        }, dataListener,errorListener)
    }

    override fun cancelRequest() {
        OkGo.getInstance().cancelTag(HttpUrls.MOMENT_LIKE_LIST)
    }
}
