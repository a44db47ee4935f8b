/*
 * Drives a popular room list (tag picks the list, 1 the hot rooms): pages of rooms from
 * /room_list/popularList, the first with the hint's loading when asked, further pages from the
 * last reply's nextUrl.
 */
package `in`.lanrelin.liveher.presenters

import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.response.RoomListResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.ui.interfaces.RoomPopularInterface

/**
 * tag is fixed for the life of the presenter and is sent with every page request.
 */
class RoomV2Presenter(view: RoomPopularInterface, private val tag: Int) : NetBaseV2Presenter<RoomPopularInterface>() {

    /**
     * Created on first use and reused for every page.
     */
    private val mRequest: BaseNetRequest<RoomListResponse> by lazy {
        OKGoRequest<RoomListResponse>(BaseParser<RoomListResponse>(RoomListResponse::class.java))
    }

    /**
     * The page after the last successful reply. It stays empty until the first page arrives, and
     * while it is empty loadMore sends nothing.
     */
    private var nextUrl = ""

    init {
        mView = view
    }

    /**
     * The loading is off by default, so a silent refresh shows no dialog.
     */
    fun fetchData(showLoading: Boolean = false) {
        if (showLoading) mView?.showLoading(0)
        fetch("1", true)
    }

    fun loadMore() {
        // Still hides the loading, so a load-more indicator stops when there is no further page.
        if (nextUrl.isEmpty()) {
            mView?.hideLoading()
            return
        }
        fetch(nextUrl, false)
    }

    private fun fetch(page: String, isRefresh: Boolean) {
        // tag and page go in the JSON body. The first page is the string "1", and later pages are
        // nextUrl exactly as the server returned it.
        mRequest.post3(HttpUrls.ROOM_LIST, toJson {
            put("tag", tag)
            put("page", page)
        }, {
            mView?.hideLoading()
            if (it.isSucceed()) {
                // A failed reply leaves nextUrl unchanged, so the next loadMore asks for the same
                // page again.
                nextUrl = it.data.nextUrl
                mView?.fetchedData(isRefresh, it)
            } else {
                mView?.onError(it.msg, null, null)
            }
        }, {
            mView?.hideLoading()
            // A transport failure gives only a message; the view gets a null exception and a null
            // statModel.
            mView?.onError(it, null, null)
        })
    }

    /**
     * Cancels requests tagged with ROOM_LIST before super drops the view.
     */
    override fun onDestroy() {
        OkGo.getInstance().cancelTag(HttpUrls.ROOM_LIST)
        super.onDestroy()
    }
}
