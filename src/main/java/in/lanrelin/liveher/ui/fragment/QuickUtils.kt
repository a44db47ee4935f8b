/*
 * Block actions that do not need a chat presenter: applyBlockOrRel blocks (true) or releases
 * (false) a user by aid through the blacklist endpoint and toasts the result.
 */
package `in`.lanrelin.liveher.ui.fragment

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.utils.ToastUtil

object QuickUtils {

    private val request: BaseNetRequest<BaseResponse> by lazy { OKGoRequest<BaseResponse>(BaseParser(BaseResponse::class.java)) }

    fun applyBlockOrRel(forbid: Boolean, aid: String) {
        request.post3(HttpUrls.BLOCK_ADD, toJson {
            put("forbid", if (forbid) 1 else 0)
            put("aid", aid)
        }, {
            ToastUtil.showShortToast(if (forbid) R.string.block_success else R.string.remove_block_success)
        }, { msg ->
            ToastUtil.showShortToast(msg)
        })
    }
}
