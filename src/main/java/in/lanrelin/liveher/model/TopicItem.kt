/*
 * A moments topic: its number, name, cover, announcement and counts, the viewer's follow status
 * and role in it (1 creator, 2 admin). itemType marks the list's header rows (1, 2) apart from
 * topics (0).
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.R
import java.io.Serializable

data class TopicItem(
    @JvmField var topicRid: Int = 0,
    @JvmField var name: String = "",
    var head: String = "",
    var announce: String = "",
    var followers: Int = 0,
    var momentNum: Int = 0,
    var giftBeans: Int = 0,
    @JvmField var followStatus: Int = 0,
    var role: Int = 0,
    var itemType: Int = 0
) : Serializable {

    fun getTopicRid(): Int = topicRid

    fun getName(): String = name

    fun setFollowStatus(status: Int) {
        followStatus = status
    }

    @get:JvmName("isFollowValue")
    val isFollow: Boolean
        get() = followStatus == 1

    fun isFollow(): Boolean = followStatus == 1

    /** The topic as a share card. */
    fun toShareBean(): TopicShareBean = TopicShareBean().also {
        it.name = name
        it.head = head
        it.topicRid = topicRid
        it.announce = announce
        it.followers = followers
        it.momentNum = momentNum
        it.giftBeans = giftBeans
        it.followStatus = followStatus
    }

    val isCreator: Boolean
        get() = role == 1

    /** the drawable of the viewer's role badge, 0 for none */
    val roleRes: Int
        get() = when (role) {
            1 -> R.drawable.ic_topic_role_creator
            2 -> R.drawable.ic_topic_role_admin
            else -> 0
        }
}
