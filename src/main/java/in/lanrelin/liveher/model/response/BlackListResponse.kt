/*
 * One page of blocked users.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.BlackListBean

/**
 * Wraps one page of blocked users together with that page's nextUrl.
 */
class BlackListResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var list: List<BlackListBean> = emptyList()
        var nextUrl: String = ""
    }
}
