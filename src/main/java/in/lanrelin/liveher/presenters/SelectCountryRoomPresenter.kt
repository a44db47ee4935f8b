/*
 * Drives the rooms of one country: pages from SelectCountryRoomAPIImpl (the first with the
 * refresh loading, further pages from the last reply's nextUrl).
 */
package `in`.lanrelin.liveher.presenters

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.RoomListResponse
import `in`.lanrelin.liveher.net.impl.SelectCountryRoomAPIImpl
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface

/**
 * countryCode is only passed to SelectCountryRoomAPIImpl when the presenter is built. Listing
 * another country needs a new presenter.
 */
class SelectCountryRoomPresenter(countryCode: String, view: RefreshV2Interface<RoomListResponse>) :
    NetBaseV2Presenter<RefreshV2Interface<RoomListResponse>>() {

    private val api = SelectCountryRoomAPIImpl(countryCode)

    /**
     * The page after the last successful reply. It stays empty until the first page arrives, and
     * while it is empty loadMore sends nothing.
     */
    private var nextUrl = ""

    init {
        mView = view
    }

    fun fetchList() {
        // Always shows loading kind 0; there is no way to refresh silently.
        mView?.showLoading(0)
        fetch("1", true)
    }

    fun loadMore() {
        // Hides the loading even though no request goes out, so a load-more indicator stops.
        if (nextUrl.isEmpty()) {
            mView?.hideLoading()
            return
        }
        fetch(nextUrl, false)
    }

    private fun fetch(page: String, isRefresh: Boolean) {
        api.fetchList(page, DataListener<RoomListResponse> { result ->
            mView?.hideLoading()
            if (result.code == 0) {
                // A failed reply keeps the old nextUrl, so the next loadMore retries the same
                // page.
                nextUrl = result.data.nextUrl
                mView?.fetchedData(isRefresh, result)
            } else {
                mView?.onError(result.msg, null, null)
            }
        }, ErrorListener { msg: String?, ex: Throwable?, statModel: StatModel? ->
            mView?.hideLoading()
            // Hides the loading before it reports, so the indicator does not stay up after a
            // network failure.
            mView?.onError(msg, ex, statModel)
        })
    }

    /**
     * Cancels the api's requests before super clears mView.
     */
    override fun onDestroy() {
        api.cancelRequest()
        super.onDestroy()
    }
}
