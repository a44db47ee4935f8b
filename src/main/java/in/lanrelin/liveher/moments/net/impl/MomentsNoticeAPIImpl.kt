/*
 * Serves the notice screen: it fetches notice pages, clears notices and posts comments, each
 * through its own request object so each reply is parsed into its own type. The list and clear
 * calls send small JSON bodies built with toJson, while comment sends the CommentParams string as
 * it is given. cancelRequest cancels all three URL tags these calls use, so one call covers every
 * request.
 */
package `in`.lanrelin.liveher.moments.net.impl

import com.lzy.okgo.OkGo

import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.moments.https.HttpUrls
import `in`.lanrelin.liveher.moments.model.CommentParams
import `in`.lanrelin.liveher.moments.model.MomemtsCommentResponse
import `in`.lanrelin.liveher.moments.model.MomentsNoticeResponse
import `in`.lanrelin.liveher.moments.net.MomentsNoticeAPI
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest

class MomentsNoticeAPIImpl : MomentsNoticeAPI{

    @JvmField
    val request = OKGoRequest(BaseParser<MomentsNoticeResponse>(MomentsNoticeResponse::class.java))
    @JvmField
    val comment = OKGoRequest(BaseParser<MomemtsCommentResponse>(MomemtsCommentResponse::class.java))
    @JvmField
    val delRequest = OKGoRequest<BaseResponse>()

    override fun fetchList(page: String, opt : Int, dataListener: DataListener<MomentsNoticeResponse>, errorListener: ErrorListener) {
        request.post2(HttpUrls.NOTICE_LIST, toJson {
            put("opt",opt)
            put("page", page)
        }, dataListener,errorListener)
    }

    override fun clean(opt: Int, dataListener: DataListener<BaseResponse>, errorListener: ErrorListener) {
        delRequest.post2(HttpUrls.MOMENT_NOTICE_DEL, toJson { put("opt",opt) },dataListener,errorListener)
    }

    override fun comment(content: CommentParams, dataListener: DataListener<MomemtsCommentResponse>, errorListener: ErrorListener) {
            // Uses post rather than post2 and passes content.toString() as the body instead of a
            // toJson map.
            comment.post(HttpUrls.MOMENT_COMMENT,content.toString(),dataListener,errorListener)
    }

    override fun cancelRequest() {
        OkGo.getInstance().cancelTag(HttpUrls.NOTICE_LIST)
        OkGo.getInstance().cancelTag(HttpUrls.MOMENT_NOTICE_DEL)
        OkGo.getInstance().cancelTag(HttpUrls.MOMENT_COMMENT)
    }

}
