/*
 * Drives a moments friend screen by posting JSON requests for the paged friend list, a friend
 * search and a batch send of a repost, then handing parsed results to the attached view. Two
 * lazily built OkGo requests do the work: one parses friend list responses and also carries sends,
 * the other parses search responses. fetchList asks for page one, fetchListFinish stores the
 * reply's nextUrl, and loadMore sends it as the next page. Failures go to the inherited error
 * listener, and onDestroy detaches the view and cancels pending calls.
 */
package `in`.lanrelin.liveher.moments.presenter

import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.event.RepostMomentEvent
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.model.MomentsFriendListResponse
import `in`.lanrelin.liveher.model.MomentsSearchResponse
import `in`.lanrelin.liveher.model.RepostData
import `in`.lanrelin.liveher.model.ShareData
import `in`.lanrelin.liveher.moments.https.HttpUrls
import `in`.lanrelin.liveher.moments.interfaces.MomentSearchInterface
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.presenters.NetBaseV2Presenter
import `in`.lanrelin.liveher.utils.GsonUtil

class MomentsFriendListPresenter(view: MomentSearchInterface<MomentsFriendListResponse>) :
    NetBaseV2Presenter<MomentSearchInterface<MomentsFriendListResponse>>() {
    /**
     * Page token for loadMore; stays empty until a list reply arrives while a view is attached.
     */
    var nextUrl: String = ""

    /**
     * Shared by fetchList, loadMore and share, so a batch-send reply is also parsed as a friend
     * list response.
     */
    val request: BaseNetRequest<MomentsFriendListResponse> by lazy {
        OKGoRequest(BaseParser(MomentsFriendListResponse::class.java))
    }

    val search: BaseNetRequest<MomentsSearchResponse> by lazy {
        OKGoRequest(BaseParser(MomentsSearchResponse::class.java))
    }

    init {
        mView = view
    }

    fun search(key: String) {
        mView?.showLoading(1)
        search.post3(
            url = HttpUrls.MOMENT_SEARCH_FRIEND,
            postJson = toJson {
                put("key", key)
            },
            success = { response ->
                mView?.let {
                    it.hideLoading()
                    it.searchResponse(response)
                }
            },
            error = { it ->
                mErrorListener.onErrorResponse(it, null, null)
            }
        )
    }

    /**
     * Posts the repost data as JSON; on success it hides loading and reports to the view along
     * with the original event, then may notify a room-share endpoint.
     */
    fun share(share: RepostMomentEvent, data: RepostData) {
        mView?.showLoading(2)
        request.post3(
            url = HttpUrls.BATCH_SEND,
            postJson = GsonUtil.toJson(data),
            success = { response ->
                mView?.let {
                    it.hideLoading()
                    it.shareResponse(share, response)

                    // The follow-up fires only when msg_type is 21, msg_info is ShareData and its
                    // action contains a colon.
                    if (data.msg_type == 21 && data.msg_info is ShareData) {
                        val str = (data.msg_info as ShareData).action
                        if (str.contains(":")) {
                            //success
                            request.post3(
                                url = `in`.lanrelin.liveher.http.HttpUrls.SHARE_ROOM_SUCCESS,
                                postJson = toJson {
                                    // The whole action string, colon included, is sent as roomId,
                                    // and this call is given no listeners, so its result is
                                    // ignored.
                                    put("roomId", (data.msg_info as ShareData).action)
                                }
                            )
                        }
                    }
                }
            },
            error = { it ->
                mErrorListener.onErrorResponse(it, null, null)
            }
        )
    }

    /**
     * isLoading only decides whether the spinner shows; the request always asks for page "1" and
     * the result is reported as a refresh.
     */
    fun fetchList(isLoading: Boolean = false) {
        if (isLoading) {
            mView?.showLoading(0)
        }
        request.post3(
            url = HttpUrls.MOMENT_FRIEND_LIST,
            postJson = toJson {
                put("page", "1")
            },
            success = {
                fetchListFinish(true, it)
            },
            error = { it ->
                mErrorListener.onErrorResponse(it, null, null)
            }
        )
    }

    /**
     * Sends the stored nextUrl as the page, so it depends on an earlier list reply; a reply
     * carrying nextUrl "2" makes this call post page "2".
     */
    fun loadMore() {
        request.post3(
            url = HttpUrls.MOMENT_FRIEND_LIST,
            postJson = toJson {
                put("page", nextUrl)
            },
            success = {
                fetchListFinish(false, it)
            },
            error = { it ->
                mErrorListener.onErrorResponse(it, null, null)
            }
        )
    }


    fun fetchListFinish(isRefresh: Boolean, response: MomentsFriendListResponse) {
        mView?.let {
            it.hideLoading()
            // Set before the view gets the data and skipped once the view is detached, so replies
            // arriving after onDestroy change nothing.
            nextUrl = response.data.nextUrl
            it.fetchedData(isRefresh, response)
        }
    }

    override fun onDestroy() {
        mView = null
        // Pending requests are cancelled by tag, using each endpoint URL as the tag.
        OkGo.getInstance().cancelTag(HttpUrls.MOMENT_FRIEND_LIST)
        OkGo.getInstance().cancelTag(HttpUrls.MOMENT_SEARCH_FRIEND)
        OkGo.getInstance().cancelTag(HttpUrls.BATCH_SEND)
    }
}
