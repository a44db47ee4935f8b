/*
 * Loads one recharge-star level (level 0: the user's own) for its page.
 */
package `in`.lanrelin.liveher.mall.presenter

import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.mall.https.HttpUrls
import `in`.lanrelin.liveher.mall.model.RechargeStarResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface

/**
 * Posts the level to the honor-level URL and passes the parsed reply to the view. Loading is shown
 * before the request and hidden on either outcome. A code of 0 goes to fetchedData; any other
 * code, or a network failure, goes to onError. The view is held only until onDestroy, which also
 * cancels requests tagged with that URL.
 */
class RechargeStarPresneter(val level: Int, view: RefreshV2Interface<RechargeStarResponse>) {

    private var mView: RefreshV2Interface<RechargeStarResponse>? = view
    private val request = OKGoRequest<RechargeStarResponse>(BaseParser(RechargeStarResponse::class.java))

    fun fetchHonorLevel() {
        mView?.showLoading(0)
        request.post2(HttpUrls.NEW_HONOR_LEVEL, toJson { put("level", level) }, DataListener { result ->
            mView?.hideLoading()
            if (result.code == 0) mView?.fetchedData(true, result) else mView?.onError(result.msg, null, null)
        }, ErrorListener { msg, ex, stat ->
            mView?.hideLoading()
            mView?.onError(msg, ex, stat)
        })
    }

    fun onDestroy() {
        // Every callback reaches the view through mView?, so once the view is nulled, a reply that
        // still arrives does nothing.
        mView = null
        OkGo.getInstance().cancelTag(HttpUrls.NEW_HONOR_LEVEL)
    }
}
