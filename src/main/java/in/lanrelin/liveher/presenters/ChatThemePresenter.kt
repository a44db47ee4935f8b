/*
 * Drives the chat background screen of the chat with aid: the backgrounds on offer and the one in
 * use, from /message/background, with the hint's loading.
 */
package `in`.lanrelin.liveher.presenters

import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.response.ChatThemeResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface

/**
 * aid picks whose chat's backgrounds are listed and stays fixed for this presenter.
 */
class ChatThemePresenter(private val aid: String, view: RefreshV2Interface<ChatThemeResponse>) :
    NetBaseV2Presenter<RefreshV2Interface<ChatThemeResponse>>() {

    /**
     * Created on the first fetch and reused for later ones.
     */
    private val mRequest: BaseNetRequest<ChatThemeResponse> by lazy {
        OKGoRequest<ChatThemeResponse>(BaseParser<ChatThemeResponse>(ChatThemeResponse::class.java))
    }

    init {
        mView = view
    }

    /**
     * One request returns the whole list, so there is no paging state.
     */
    fun fetchList() {
        mView?.showLoading(0)
        mRequest.post3(HttpUrls.CHAT_THEME_LIST, toJson { put("aid", aid) }, {
            // The loading ends on every reply, successful or not, before the result is checked.
            mView?.hideLoading()
            // Always reported as a refresh, so the view replaces what it shows.
            if (it.isSucceed()) mView?.fetchedData(true, it) else mView?.onError(it.msg, null, null)
        }, {
            mView?.hideLoading()
            mView?.onError(it, null, null)
        })
    }

    /**
     * Cancels the list request by its url tag before the base teardown.
     */
    override fun onDestroy() {
        OkGo.getInstance().cancelTag(HttpUrls.CHAT_THEME_LIST)
        super.onDestroy()
    }
}
