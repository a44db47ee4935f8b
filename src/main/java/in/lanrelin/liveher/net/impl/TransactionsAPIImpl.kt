/*
 * Requests one page of wallet transactions and parses it as TransactionsListResponse; cancelling
 * goes by the same URL constant.
 */
package `in`.lanrelin.liveher.net.impl

import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.TransactionsListResponse
import `in`.lanrelin.liveher.net.BaseAPI
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest

class TransactionsAPIImpl : BaseAPI<TransactionsListResponse> {
    private val request: OKGoRequest<TransactionsListResponse> = OKGoRequest(BaseParser(TransactionsListResponse::class.java))

    override fun fetchList(page: String, listener: DataListener<in TransactionsListResponse>, errorListener: ErrorListener) {
        // The body holds only the page value, passed on as given.
        request.post2(HttpUrls.WALLET_DETAIL, toJson { put("page", page) }, listener, errorListener)
    }

    override fun cancelRequest() {
        // This cancels through OkGo's shared instance, so it reaches every pending request tagged
        // WALLET_DETAIL, not just those of this object.
        OkGo.getInstance().cancelTag(HttpUrls.WALLET_DETAIL)
    }


}
