/*
 * One page of the gifts sent to a moment.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class MomentsGiftListResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var list: List<GiftedInfo> = emptyList()
        var nextUrl: String = ""
    }
}
