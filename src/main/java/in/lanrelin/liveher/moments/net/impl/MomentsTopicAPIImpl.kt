/*
 * Fetches one page of moment topics by posting the page number as JSON to the topic-list URL.
 * Replies are parsed into MomemtsTopicResponse for the caller's listeners, and cancelRequest
 * cancels OkGo requests tagged with that URL.
 */
package `in`.lanrelin.liveher.moments.net.impl

import com.lzy.okgo.OkGo

import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.moments.https.HttpUrls
import `in`.lanrelin.liveher.moments.model.MomemtsTopicResponse
import `in`.lanrelin.liveher.moments.net.MomentsTopicAPI
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest

class MomentsTopicAPIImpl : MomentsTopicAPI {

    @JvmField
    val request = OKGoRequest(BaseParser<MomemtsTopicResponse>(MomemtsTopicResponse::class.java))

    override fun fetchList(page: String, dataListener: DataListener<MomemtsTopicResponse>, errorListener: ErrorListener) {
        // The page is sent as a string, exactly as the caller passes it, with no other fields.
        request.post2(HttpUrls.MOMENT_TOPIC_LIST, toJson { put("page", page) },dataListener,errorListener)
    }

    override fun cancelRequest() {
        OkGo.getInstance().cancelTag(HttpUrls.MOMENT_TOPIC_LIST)
    }
}
