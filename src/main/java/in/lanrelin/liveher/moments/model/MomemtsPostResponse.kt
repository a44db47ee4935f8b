/*
 * The answer to a published moment: its id.
 */
package `in`.lanrelin.liveher.moments.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class MomemtsPostResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var mid: String = ""
    }
}
