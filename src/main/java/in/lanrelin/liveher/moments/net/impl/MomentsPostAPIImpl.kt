/*
 * Publishes moments and turns pasted links into preview data. post sends PostParams in its string
 * form. parsLink sends the link under the key "key" and filters the result before the caller sees
 * it. cancelRequest cancels only the link-resolution tag.
 */
package `in`.lanrelin.liveher.moments.net.impl

import com.lzy.okgo.OkGo

import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.MomentsParsLinkResponse
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.https.HttpUrls
import `in`.lanrelin.liveher.moments.model.MomemtsPostResponse
import `in`.lanrelin.liveher.moments.model.PostParams
import `in`.lanrelin.liveher.moments.net.MomentsPostAPI
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.utils.ToastUtil

class MomentsPostAPIImpl : MomentsPostAPI{

    @JvmField
    val linkRequest = OKGoRequest(BaseParser<MomentsParsLinkResponse>(MomentsParsLinkResponse::class.java))
    @JvmField
    val request = OKGoRequest(BaseParser<MomemtsPostResponse>(MomemtsPostResponse::class.java))

    override fun post(params: PostParams, dataListener: DataListener<MomemtsPostResponse>, errorListener: ErrorListener) {
            request.post(HttpUrls.MOMENT_POST,params.toString(),dataListener,errorListener)
    }

    override fun parsLink(link: String, listener: DataListener<MomentsParsLinkResponse>, errorListener: ErrorListener) {
       // post3 takes lambdas instead of listener objects, and these lambdas pass its callbacks on
       // to the caller's DataListener and ErrorListener.
       linkRequest.post3(HttpUrls.MOMENT_LINK, toJson { put("key",link) },{
           // An empty action means the link could not be resolved
           if(it.data.action.isEmpty()){
               // When action is empty, the user sees a toast and the caller's listener is never
               // called, so the caller gets no completion for that link.
               ToastUtil.showShortToast(R.string.invalid_link)
           }else{
               listener.onComplete(it)
           }
       }, {
           // Only the first argument of the error callback is passed on, and the other two are
           // null.
           errorListener.onErrorResponse(it, null, null)
       })
    }

    override fun cancelRequest() {
        OkGo.getInstance().cancelTag(HttpUrls.MOMENT_LINK)
    }
}
