/*
 * Loads the PK square (pk_type 0) or the room PK list (other types) page by page for its view.
 * fetchList starts again from the first page, loadMore continues with the page token of the last
 * reply. Both replies end the view's loading state before reaching it.
 */
package com.brarimex.room_pk.presenter

import com.brarimex.room_pk.model.PksquareResponse
import com.brarimex.room_pk.net.impl.PkSquareAPIImpl
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.presenters.NetBaseV2Presenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface

class PksquarePresenter(pk_type: Int, view: RefreshV2Interface<PksquareResponse>) :
    NetBaseV2Presenter<RefreshV2Interface<PksquareResponse>>() {

    private val api = PkSquareAPIImpl(pk_type)

    /**
     * Page token of the last reply; empty before the first page.
     */
    private var nextUrl = ""

    init {
        mView = view
    }

    /**
     * isLoading false is a pull to refresh, which shows its own indicator.
     */
    fun fetchList(isLoading: Boolean = true) {
        api.cancelRequest()
        if (isLoading) mView?.showLoading(0)
        fetch("", true)
    }

    fun loadMore() {
        fetch(nextUrl, false)
    }

    private fun fetch(page: String, isRefresh: Boolean) {
        api.fetchList(page, DataListener { result ->
            nextUrl = result.data.nextUrl
            mView?.hideLoading()
            mView?.fetchedData(isRefresh, result)
        }, ErrorListener { msg: String?, ex: Throwable?, statModel: StatModel? ->
            mView?.hideLoading()
            mView?.onError(msg, ex, statModel)
        })
    }

    override fun onDestroy() {
        api.cancelRequest()
        super.onDestroy()
    }
}
