/*
 * Fetches one page of a PK list, choosing between two endpoints by the pk_type given at
 * construction. fetchList and cancelRequest apply the same choice, so cancelling only reaches the
 * endpoint this instance posts to.
 */
package com.brarimex.room_pk.net.impl

import com.lzy.okgo.OkGo
import com.brarimex.room_pk.https.HttpUrls
import com.brarimex.room_pk.model.PksquareResponse

import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.net.BaseAPI
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest

/**
 * PK广场列表的接口实现类.
 */

class PkSquareAPIImpl(private val pk_type: Int) : BaseAPI<PksquareResponse> {


    private val request: BaseNetRequest<PksquareResponse> =
        OKGoRequest(BaseParser(PksquareResponse::class.java))

    override fun fetchList(
        page: String,
        listener: DataListener<PksquareResponse>,
        errorListener: ErrorListener
    ) {
        // A pk_type of 0 posts to the square list, and any other value, such as 1, posts to the
        // room PK list URL.
        request.post2(
            if (pk_type == 0) HttpUrls.PK_SQUARE_LIST else HttpUrls.PK_DARDEN_ROOMPK_LIST,
            toJson { put("page", page) },
            listener,
            errorListener
        )
    }

    override fun cancelRequest() {
        OkGo.getInstance()
            .cancelTag(if (pk_type == 0) HttpUrls.PK_SQUARE_LIST else HttpUrls.PK_DARDEN_ROOMPK_LIST)
    }
}
