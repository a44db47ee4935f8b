/*
 * Drives the mic-theme screen of a room: the themes from /room_service/mic_theme_list with the
 * refresh loading, and applying one (/room_service/opt_mic_theme) behind the loading dialog.
 */
package `in`.lanrelin.liveher.presenters

import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.response.MicThemeApplyResponse
import `in`.lanrelin.liveher.model.response.MicThemeResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.ui.interfaces.MicThemeInterface

/**
 * roomId is fixed for the life of the presenter and is sent with both the list and the apply
 * request.
 */
class RoomMicThemePresenter(view: MicThemeInterface, private val roomId: String) : NetBaseV2Presenter<MicThemeInterface>() {

    /**
     * Created on first use, so a screen that never lists the themes builds no request object.
     */
    private val mListRequest: BaseNetRequest<MicThemeResponse> by lazy {
        OKGoRequest<MicThemeResponse>(BaseParser<MicThemeResponse>(MicThemeResponse::class.java))
    }

    private val mApplyRequest: BaseNetRequest<MicThemeApplyResponse> by lazy {
        OKGoRequest<MicThemeApplyResponse>(BaseParser<MicThemeApplyResponse>(MicThemeApplyResponse::class.java))
    }

    init {
        mView = view
    }

    fun fetchList() {
        mView?.showLoading(0)
        // post3 calls the first lambda with the parsed response and the second with a failure
        // message. isSucceed decides between fetchedData and onError.
        mListRequest.post3(HttpUrls.MIC_THEME_LIST, toJson { put("roomId", roomId) }, {
            mView?.hideLoading()
            if (it.isSucceed()) mView?.fetchedData(true, it) else mView?.onError(it.msg, null, null)
        }, {
            mView?.hideLoading()
            // The failure lambda gets only a message, so the view sees a null exception and a null
            // statModel.
            mView?.onError(it, null, null)
        })
    }

    /**
     * Applies the theme; vip is the VIP level the theme asks for, sent along for the server's
     * check.
     */
    fun applyTheme(themeId: Int, vip: Int) {
        // Applying uses loading kind 1, while the list uses 0.
        mView?.showLoading(1)
        mApplyRequest.post3(HttpUrls.OPT_MIC_THEME, toJson {
            put("roomId", roomId)
            put("themeId", themeId)
            put("vip", vip)
        }, {
            mView?.hideLoading()
            // On success the view gets the whole apply response through applyThemeResponse, not
            // through fetchedData.
            if (it.isSucceed()) mView?.applyThemeResponse(it) else mView?.onError(it.msg, null, null)
        }, {
            mView?.hideLoading()
            mView?.onError(it, null, null)
        })
    }

    /**
     * Cancels requests tagged with both URLs, whether a list or an apply is in flight, before
     * super clears the view.
     */
    override fun onDestroy() {
        OkGo.getInstance().cancelTag(HttpUrls.MIC_THEME_LIST)
        OkGo.getInstance().cancelTag(HttpUrls.OPT_MIC_THEME)
        super.onDestroy()
    }
}
