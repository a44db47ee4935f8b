/*
 * Loads the moments feed and its banner through OkGo-backed request objects, each bound to a
 * parser for one response type. The feed URL depends on whether LoginManager reports a logged-in
 * user, so visitors call a separate endpoint with the same JSON body. cancelRequest repeats that
 * login check to choose which feed tag to cancel, then also cancels the banner and comment tags.
 */
package `in`.lanrelin.liveher.moments.net.impl

import com.lzy.okgo.OkGo

import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.MomentsBannerResponse
import `in`.lanrelin.liveher.model.MomentsCommentResponse
import `in`.lanrelin.liveher.moments.https.HttpUrls
import `in`.lanrelin.liveher.moments.model.MomemtsListResponse
import `in`.lanrelin.liveher.moments.net.MomentsListAPI
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest

class MomentsListAPIImpl : MomentsListAPI {

    @JvmField
    val request = OKGoRequest(BaseParser<MomemtsListResponse>(MomemtsListResponse::class.java))
    @JvmField
    val bannerRequest = OKGoRequest(BaseParser<MomentsBannerResponse>(MomentsBannerResponse::class.java))
    @JvmField
    val comment = OKGoRequest(BaseParser<MomentsCommentResponse>(MomentsCommentResponse::class.java))

    override fun fetchList(type: Int, hide : Int, page : String, dataListener: DataListener<MomemtsListResponse>, errorListener: ErrorListener) {
        // The login state is read on each call, so logging in between two pages switches the
        // endpoint for the next page.
        request.post2(if (LoginManager.getInstance().isLogin) HttpUrls.MOMENT_LIST else HttpUrls.VISITOR_MOMENT_LIST,
                toJson {
                    put("page", page)
                    put("opt", type)
                    put("hideTop",hide)
                }, dataListener,errorListener)
    }

    override fun cancelRequest() {
        OkGo.getInstance().cancelTag(if (LoginManager.getInstance().isLogin) HttpUrls.MOMENT_LIST else HttpUrls.VISITOR_MOMENT_LIST)
        OkGo.getInstance().cancelTag(HttpUrls.MOMENT_BANNER)
        OkGo.getInstance().cancelTag(HttpUrls.MOMENT_COMMENT)
    }

    override fun fetchBannerList(dataListener: DataListener<MomentsBannerResponse>, mErrorListener: ErrorListener?) {
        // The banner is fetched with a GET that has no parameters, and the error listener may be
        // null here.
        bannerRequest.get(HttpUrls.MOMENT_BANNER,null,dataListener,mErrorListener)
    }
}
