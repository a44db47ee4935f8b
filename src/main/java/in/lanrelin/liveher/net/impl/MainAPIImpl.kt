/*
 * Sends the main screen's requests as JSON POSTs; the push token is sent without waiting for an
 * answer, and the other replies go to the listeners.
 */
package `in`.lanrelin.liveher.net.impl

import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.MomentsCommentResponse
import `in`.lanrelin.liveher.model.response.AppConfigResponse
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.CheckMomentUnreadResponse
import `in`.lanrelin.liveher.model.response.CheckMsgResponse
import `in`.lanrelin.liveher.moments.model.CommentParams
import `in`.lanrelin.liveher.net.MainAPI
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.moments.https.HttpUrls as MomentUrls

/**
 * Each reply type has its own OKGoRequest, built with a BaseParser for that class, so every reply
 * is parsed into the type its listener expects. The token upload uses the default request, which
 * reads replies as BaseResponse. appConfig, checkMsg and checkMomentUnread post an empty JSON
 * object "{}" through post2 with no error listener, so their failures are not passed to the
 * caller. pushFcmToken sends {"push_token": token} and ignores both the reply and any error.
 * comment returns without sending anything when params is null. Otherwise it posts
 * params.toString() to the moments comment url and hands errors to errorListener when one is
 * given.
 */
class MainAPIImpl : MainAPI {

    private val configRequest = OKGoRequest(BaseParser(AppConfigResponse::class.java))
    private val msgRequest = OKGoRequest(BaseParser(CheckMsgResponse::class.java))
    private val momentRequest = OKGoRequest(BaseParser(CheckMomentUnreadResponse::class.java))
    private val commentRequest = OKGoRequest(BaseParser(MomentsCommentResponse::class.java))
    private val request = OKGoRequest<BaseResponse>()

    override fun appConfig(listener: DataListener<AppConfigResponse>) {
        configRequest.post2(HttpUrls.APP_CONFIG, "{}", listener, null)
    }

    override fun checkMsg(listener: DataListener<CheckMsgResponse>) {
        msgRequest.post2(HttpUrls.MESSAGE_CHECK, "{}", listener, null)
    }

    override fun checkMomentUnread(listener: DataListener<CheckMomentUnreadResponse>) {
        momentRequest.post2(HttpUrls.MOMENT_UNREAD_CHECK, "{}", listener, null)
    }

    override fun pushFcmToken(token: String) {
        request.post2(HttpUrls.UPLOAD_FCM_TOKEN, toJson { put("push_token", token) }, null, null)
    }

    override fun comment(params: CommentParams?, listener: DataListener<MomentsCommentResponse>, errorListener: ErrorListener?) {
        if (params == null) return
        commentRequest.post(MomentUrls.MOMENT_COMMENT, params.toString(), listener, errorListener)
    }
}
