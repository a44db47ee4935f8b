/*
 * Creates a PK for the room roomId and loads the gifts a PK can be played for. PK types 0 and 1
 * are played for a gift and send its id and icon; the length is in minutes. The create reply goes
 * to creatorPkResponse, the gift list to fetchedData; loading type 1 is the create request, 0 the
 * gift list.
 */
package com.brarimex.room_pk.presenter

import com.brarimex.room_pk.https.HttpUrls
import com.brarimex.room_pk.model.PkCreatorResponse
import com.brarimex.room_pk.model.PkGiftListResponse
import com.brarimex.room_pk.ui.interfaces.CreatorPkInterface
import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.presenters.NetBaseV2Presenter
import `in`.lanrelin.liveher.stat.StatModel

class CreatorPkPresenter(view: CreatorPkInterface, private val roomId: String) :
    NetBaseV2Presenter<CreatorPkInterface>() {

    private val createRequest: BaseNetRequest<PkCreatorResponse> = OKGoRequest(BaseParser(PkCreatorResponse::class.java))
    private val giftListRequest: BaseNetRequest<PkGiftListResponse> = OKGoRequest(BaseParser(PkGiftListResponse::class.java))

    init {
        mView = view
    }

    fun creatorPk(pk_type: Int, pk_time: Int, gid: Int, gicon: String) {
        mView?.showLoading(1)
        createRequest.post2(HttpUrls.PK_CREATE, toJson {
            put("room_id", roomId)
            put("pk_type", pk_type)
            put("pk_time", pk_time)
            if (pk_type == 0 || pk_type == 1) {
                put("pk_gid", gid)
                put("pk_gicon", gicon)
            }
        }, DataListener { result: PkCreatorResponse ->
            mView?.hideLoading()
            mView?.creatorPkResponse(pk_type, result)
        }, ErrorListener { msg: String?, ex: Throwable?, statModel: StatModel? ->
            mView?.hideLoading()
            mView?.onError(msg, ex, statModel)
        })
    }

    fun fetchPkGiftList() {
        mView?.showLoading(0)
        giftListRequest.post2(HttpUrls.PK_GIFT_LIST, toJson { put("room_id", roomId) }, DataListener { result: PkGiftListResponse ->
            mView?.hideLoading()
            mView?.fetchedData(true, result)
        }, ErrorListener { msg: String?, ex: Throwable?, statModel: StatModel? ->
            mView?.hideLoading()
            mView?.onError(msg, ex, statModel)
        })
    }

    override fun onDestroy() {
        OkGo.getInstance().cancelTag(HttpUrls.PK_CREATE)
        OkGo.getInstance().cancelTag(HttpUrls.PK_GIFT_LIST)
        super.onDestroy()
    }
}
