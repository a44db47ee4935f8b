/*
 * Drives the blacklist screen: pages of blocked users from /user_info/actor/list_blacklist (the
 * first page with the hint's loading, further pages from the last reply's nextUrl) and taking one
 * user off the list through /user_info/actor/del_blacklist behind a loading dialog.
 */
package `in`.lanrelin.liveher.presenters

import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.BlackListResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.ui.interfaces.BlackListInterface

class BlockListPresenter(blackListInterface: BlackListInterface) : NetBaseV2Presenter<BlackListInterface>() {

    private val mListRequest: BaseNetRequest<BlackListResponse> by lazy {
        OKGoRequest<BlackListResponse>(BaseParser<BlackListResponse>(BlackListResponse::class.java))
    }

    private val mRemoveRequest: BaseNetRequest<BaseResponse> by lazy {
        OKGoRequest<BaseResponse>(BaseParser<BaseResponse>(BaseResponse::class.java))
    }

    /**
     * The page to ask for next; empty after the last page.
     */
    private var nextUrl = ""

    init {
        mView = blackListInterface
    }

    fun fetchBlackList() {
        mView?.showLoading(0)
        fetch("1", true)
    }

    fun fetchMoreBlackList() {
        if (nextUrl.isEmpty()) {
            mView?.hideLoading()
            return
        }
        fetch(nextUrl, false)
    }

    private fun fetch(page: String, isRefresh: Boolean) {
        mListRequest.post3(HttpUrls.BLOCK_LIST, toJson { put("page", page) }, {
            mView?.hideLoading()
            if (it.isSucceed()) {
                nextUrl = it.data.nextUrl
                mView?.fetchedData(isRefresh, it)
            } else {
                mView?.onError(it.msg, null, null)
            }
        }, {
            mView?.hideLoading()
            mView?.onError(it, null, null)
        })
    }

    /**
     * Takes the user aid, shown at pos, off the blacklist.
     */
    fun removeBlackList(pos: Int, aid: String) {
        mView?.showLoading(1)
        mRemoveRequest.post3(HttpUrls.BLOCK_DELETE, toJson { put("aid", aid) }, {
            mView?.hideLoading()
            if (it.isSucceed()) mView?.removeBlackList(pos, it) else mView?.onError(it.msg, null, null)
        }, {
            mView?.hideLoading()
            mView?.onError(it, null, null)
        })
    }

    override fun onDestroy() {
        OkGo.getInstance().cancelTag(HttpUrls.BLOCK_LIST)
        OkGo.getInstance().cancelTag(HttpUrls.BLOCK_DELETE)
        super.onDestroy()
    }
}
