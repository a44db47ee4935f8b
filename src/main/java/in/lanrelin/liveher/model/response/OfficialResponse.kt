/*
 * One page of the official account's messages.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.OfficialBean

class OfficialResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var list: List<OfficialBean> = emptyList()
        var nextUrl: String = ""
    }
}
