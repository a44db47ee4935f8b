/*
 * A page of the topics a moment can be posted under.
 */
package `in`.lanrelin.liveher.moments.model

import `in`.lanrelin.liveher.model.MomentsTopic
import `in`.lanrelin.liveher.model.response.BaseResponse

class MomemtsTopicResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var list: MutableList<MomentsTopic> = mutableListOf()
        var nextUrl: String = ""
    }
}
