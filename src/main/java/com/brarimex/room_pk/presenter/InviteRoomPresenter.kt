/*
 * Loads the rooms that can be invited to a room PK page by page, searches them by key and sends
 * the invite of the chosen room's owner. List replies go to the view as data (a search replaces
 * the list), the invite reply through inviteRoomResponse.
 */
package com.brarimex.room_pk.presenter

import com.brarimex.room_pk.model.InviteRoomResponse
import com.brarimex.room_pk.net.impl.InviteRoomAPIImpl
import com.brarimex.room_pk.ui.interfaces.InviteRoomInterface
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.presenters.NetBaseV2Presenter
import `in`.lanrelin.liveher.stat.StatModel

class InviteRoomPresenter(view: InviteRoomInterface) : NetBaseV2Presenter<InviteRoomInterface>() {

    private val api = InviteRoomAPIImpl()
    private var nextUrl = ""

    init {
        mView = view
    }

    fun fetchRoomList() {
        mView?.showLoading(0)
        fetch("", true)
    }

    fun loadMore() {
        fetch(nextUrl, false)
    }

    private fun fetch(page: String, isRefresh: Boolean) {
        api.fetchList(page, DataListener { result: InviteRoomResponse ->
            nextUrl = result.data.nextUrl
            mView?.hideLoading()
            mView?.fetchedData(isRefresh, result)
        }, ErrorListener { msg: String?, ex: Throwable?, statModel: StatModel? ->
            mView?.hideLoading()
            mView?.onError(msg, ex, statModel)
        })
    }

    /**
     * An empty key lists the rooms again from the first page.
     */
    fun searchRoom(key: String) {
        if (key.isBlank()) {
            fetchRoomList()
            return
        }
        mView?.showLoading(0)
        api.search(key.trim(), DataListener { result: InviteRoomResponse ->
            nextUrl = result.data.nextUrl
            mView?.hideLoading()
            mView?.fetchedData(true, result)
        }, ErrorListener { msg: String?, ex: Throwable?, statModel: StatModel? ->
            mView?.hideLoading()
            mView?.onError(msg, ex, statModel)
        })
    }

    fun inviteRoom(aid: String, roomid: String, pid: String) {
        if (aid.isEmpty()) return
        mView?.showLoading(1)
        api.invite(aid, roomid, pid, DataListener { result: BaseResponse ->
            mView?.hideLoading()
            mView?.inviteRoomResponse(result)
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
