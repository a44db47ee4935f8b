/*
 * Requests of the main screen: the app configuration, unread messages and moment notices, the
 * push token, and comments on moments.
 */
package `in`.lanrelin.liveher.net

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.MomentsCommentResponse
import `in`.lanrelin.liveher.model.response.AppConfigResponse
import `in`.lanrelin.liveher.model.response.CheckMomentUnreadResponse
import `in`.lanrelin.liveher.model.response.CheckMsgResponse
import `in`.lanrelin.liveher.moments.model.CommentParams

interface MainAPI {
    fun appConfig(listener: DataListener<AppConfigResponse>)
    fun checkMsg(listener: DataListener<CheckMsgResponse>)
    fun checkMomentUnread(listener: DataListener<CheckMomentUnreadResponse>)
    fun pushFcmToken(token: String)
    fun comment(params: CommentParams?, listener: DataListener<MomentsCommentResponse>, errorListener: ErrorListener?)
}
