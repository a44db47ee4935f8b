/*
 * Holds a topic's profile and counters for sharing, and converts them into a ShareData.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.utils.GsonUtil

class TopicShareBean : ShareBean() {
    var name: String = ""
    var head: String = ""
    var topicRid: Int = 0
    var announce: String = ""
    var followers: Int = 0
    var momentNum: Int = 0
    var giftBeans: Int = 0
    var followStatus: Int = 0

    fun toShareData(): ShareData {
        // The content is the whole bean as JSON. The !! throws if GsonUtil returns null, and
        // topicRid 42 becomes rid "42".
        return ShareData(
            head = this.head,
            title = this.name,
            content = GsonUtil.toJson(this)!!,
            rid = this.topicRid.toString(),
            type = 27
        )
    }
}
