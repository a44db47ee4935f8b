/*
 * One page of the room's mic queue.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class MicApplyListResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var list: List<ApplyActor> = emptyList()
        var nextUrl: String = ""
        var total: Int = 0
        /** users waiting for a mic, as the dialog's title counts them */
        var applyCount: Int = 0
    }
}
