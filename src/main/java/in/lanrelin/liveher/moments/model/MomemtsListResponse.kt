/*
 * A page of moments: the moments, the address of the next page (empty at the end), the time the
 * page was made, the count of new notices (ricky), whether the user is an official account, and
 * the topics shown above the feed.
 */
package `in`.lanrelin.liveher.moments.model

import `in`.lanrelin.liveher.model.Moments
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.model.response.BaseResponse

class MomemtsListResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var list: MutableList<Moments> = mutableListOf()
        var nextUrl: String = ""
        var loadTime: Long = 0
        var ricky: Int = 0
        var is_official: Int = 0
        var topicList: MutableList<TopicItem> = mutableListOf()
    }
}
