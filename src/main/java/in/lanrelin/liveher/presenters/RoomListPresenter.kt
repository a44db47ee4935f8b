/*
 * Drives a room list of one type (1 for you, 2 one country, 3 recent, 4 joined, 5 followed; see
 * RoomListAPIImpl): pages from RoomListAPIImpl, the first with the hint's loading when asked,
 * further pages from the last reply's nextUrl. The country of type 2 is the view's "countryCode"
 * argument (RoomListFragment.newInstance).
 */
package `in`.lanrelin.liveher.presenters

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.RoomResponse
import `in`.lanrelin.liveher.net.impl.RoomListAPIImpl
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.ui.interfaces.RoomListInterface

class RoomListPresenter(view: RoomListInterface) : NetBaseV2Presenter<RoomListInterface>() {

    private val api = RoomListAPIImpl()

    private var nextUrl = ""

    private var mRoomListType = 1

    init {
        mView = view
    }

    fun fetchList(roomListType: Int, showLoading: Boolean = false) {
        mRoomListType = roomListType
        if (showLoading) mView?.showLoading(0)
        fetch(roomListType, "1", true)
    }

    fun loadMoreList(roomListType: Int) {
        if (nextUrl.isEmpty()) {
            mView?.hideLoading()
            return
        }
        fetch(roomListType, nextUrl, false)
    }

    private fun fetch(roomListType: Int, page: String, isRefresh: Boolean) {
        val country = (mView as? androidx.fragment.app.Fragment)?.arguments?.getString("countryCode").orEmpty()
        api.fetchRoomList(page, roomListType, country, DataListener<RoomResponse> { result ->
            mView?.hideLoading()
            if (result.code == 0) {
                nextUrl = result.data.nextUrl
                mView?.fetchedData(isRefresh, result)
            } else {
                mView?.onError(result.msg, null, null)
            }
        }, ErrorListener { msg: String?, ex: Throwable?, statModel: StatModel? ->
            mView?.hideLoading()
            mView?.onError(msg, ex, statModel)
        })
    }

    override fun onDestroy() {
        api.cancelRequest(mRoomListType)
        super.onDestroy()
    }
}
