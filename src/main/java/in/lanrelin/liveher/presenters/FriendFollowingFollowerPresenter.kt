/*
 * Drives one of the friends, following and followers lists (type picks the list): pages from
 * FriendFollowingFollowerAPIImpl (the hint's loading when asked, further pages from the last
 * reply's nextUrl), and adding or deleting a friend and following or unfollowing a user behind a
 * loading dialog.
 */
package `in`.lanrelin.liveher.presenters

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.FollowResponse
import `in`.lanrelin.liveher.model.response.FriendFollowingFollowerBean
import `in`.lanrelin.liveher.model.response.FriendFollowingFollowerResponse
import `in`.lanrelin.liveher.net.impl.FriendFollowingFollowerAPIImpl
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.ui.interfaces.MyFriendInterface

/**
 * type is passed to the API and picks which of the three lists is fetched.
 */
class FriendFollowingFollowerPresenter(view: MyFriendInterface, type: Int) : NetBaseV2Presenter<MyFriendInterface>() {

    private val api = FriendFollowingFollowerAPIImpl(type)

    private var nextUrl = ""

    /**
     * Shared by every request below: it hides whichever loading was shown and forwards the failure
     * unchanged.
     */
    private val mError = ErrorListener { msg: String?, ex: Throwable?, statModel: StatModel? ->
        mView?.hideLoading()
        mView?.onError(msg, ex, statModel)
    }

    init {
        mView = view
    }

    /**
     * Loading 0 is shown only when asked, and the list always restarts from page "1" as a refresh.
     */
    fun fetchList(showLoading: Boolean = false) {
        if (showLoading) mView?.showLoading(0)
        fetch("1", true)
    }

    /**
     * An empty nextUrl means there are no more pages, so only the loading is hidden.
     */
    fun loadMore() {
        if (nextUrl.isEmpty()) {
            mView?.hideLoading()
            return
        }
        fetch(nextUrl, false)
    }

    /**
     * Code 0 is success; a successful page stores its nextUrl before handing the reply to the
     * view.
     */
    private fun fetch(page: String, isRefresh: Boolean) {
        api.fetchList(page, DataListener<FriendFollowingFollowerResponse> { result ->
            mView?.hideLoading()
            if (result.code == 0) {
                nextUrl = result.data.nextUrl
                mView?.fetchedData(isRefresh, result)
            } else {
                mView?.onError(result.msg, null, null)
            }
        }, mError)
    }

    /**
     * Shows loading 1; msg goes with the request, and the aid is echoed back so the view knows
     * which row it concerns.
     */
    fun addFriend(aid: String, msg: String) {
        mView?.showLoading(1)
        api.addFriend(aid, msg, DataListener<BaseResponse> { result ->
            mView?.hideLoading()
            if (result.code == 0) mView?.addFriendResponse(aid, result) else mView?.onError(result.msg, null, null)
        }, mError)
    }

    /**
     * Same flow as addFriend: loading 1, then the reply together with the aid.
     */
    fun delFriend(aid: String) {
        mView?.showLoading(1)
        api.delFriend(aid, DataListener<BaseResponse> { result ->
            mView?.hideLoading()
            if (result.code == 0) mView?.delFriendResponse(aid, result) else mView?.onError(result.msg, null, null)
        }, mError)
    }

    /**
     * The whole bean is handed back with the reply so the view can update that user's row.
     */
    fun follow(bean: FriendFollowingFollowerBean) {
        mView?.showLoading(1)
        api.follow(bean.aid, DataListener<FollowResponse> { result ->
            mView?.hideLoading()
            if (result.code == 0) mView?.followResponse(bean, result) else mView?.onError(result.msg, null, null)
        }, mError)
    }

    /**
     * Mirrors follow through the API's unFollow.
     */
    fun unfollow(bean: FriendFollowingFollowerBean) {
        mView?.showLoading(1)
        api.unFollow(bean.aid, DataListener<FollowResponse> { result ->
            mView?.hideLoading()
            if (result.code == 0) mView?.unfollowResponse(bean, result) else mView?.onError(result.msg, null, null)
        }, mError)
    }

    /**
     * Only the API's requests are cancelled here before the base teardown.
     */
    override fun onDestroy() {
        api.cancelRequest()
        super.onDestroy()
    }
}
