/*
 * Sends paged POST requests for a personal moments list and lets them be cancelled. fetchList adds
 * the page to the request parameters, serializes them to JSON and posts them to the wrapper's URL,
 * remembering that URL. cancelRequest cancels the OkGo tag for the fixed personal-moments URL and
 * for every remembered URL.
 */
package `in`.lanrelin.liveher.moments.net.impl

import androidx.collection.ArraySet
import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.moments.https.HttpUrls
import `in`.lanrelin.liveher.moments.model.MomemtsListResponse
import `in`.lanrelin.liveher.moments.model.RequestWrapper
import `in`.lanrelin.liveher.moments.net.PersonalMomentsAPI
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.utils.GsonUtil

class PersonalMomentsAPIImpl : PersonalMomentsAPI {

    private val request = OKGoRequest<MomemtsListResponse>(BaseParser(MomemtsListResponse::class.java))

    /**
     * Every URL ever posted to, kept once each, so cancelRequest can cancel by each one.
     */
    private val urlList = ArraySet<String>()

    override fun fetchList(requestWrapper: RequestWrapper, page: String, dataListener: DataListener<MomemtsListResponse>, errorListener: ErrorListener) {
        val params = requestWrapper.params
        // The page goes into the params map before it is serialized, so it travels in the JSON
        // body.
        params["page"] = page
        urlList.add(requestWrapper.url)
        request.post2(requestWrapper.url, GsonUtil.toJson(params), dataListener, errorListener)
    }

    override fun cancelRequest() {
        OkGo.getInstance().cancelTag(HttpUrls.MOMENT_PERSONAL)
        urlList.forEach {
            it?.let {
                OkGo.getInstance().cancelTag(it)
            }
        }
    }
}
