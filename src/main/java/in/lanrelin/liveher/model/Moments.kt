/*
 * One moment of the feed: author, time, text, pictures or quote, background, topic, pin/visibility
 * flags, likes and shares, gifts and the last comments. Serializable so it can be handed to the
 * share screen.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.widget.ImgListData
import java.io.Serializable

class Moments : Serializable {
    var mid: String = ""
    var aid: String = ""
    var text: String = ""
    /** when it was posted, epoch seconds */
    var ctime: Long = 0
    /** the background it was posted on, or null */
    var theme: BgData? = null
    var imgs_list: List<ImgListData> = emptyList()
    var quote: LinkData? = null
    var user_info: UserInfoData = UserInfoData()
    var momentTopicInfo: MomentTopicInfo = MomentTopicInfo()
    var is_official: Int = 0
    /** 1 when the moment is visible to everybody */
    var show: Int = 1
    var top: Int = 0
    var followed: Int = 0
    var del: Int = 0
    var giftTotalPrice: Long = 0
    var giftedInfoList: MutableList<GiftedInfo> = mutableListOf()
    var lastCommentList: MutableList<CommentData> = mutableListOf()
    /** 1 when the viewer likes the moment */
    var like: Int = 0
    var likes_count: Int = 0
    /** how often the moment was shared */
    var repost: Int = 0

    val isTop: Boolean
        get() = top == 1

    fun set_top(top: Int) {
        this.top = top
    }

    fun set_like(like: Int) {
        this.like = like
    }

    fun set_followed(followed: Int) {
        this.followed = followed
    }

    /** Whether the server lets the viewer delete this moment (the author is checked apart). */
    fun canDel(): Boolean = del == 1

    fun toMomentShareBean(): MomentShareBean = MomentShareBean().also {
        it.mQuote = quote
        it.mText = text
        it.mMid = mid
        it.mImgsList = imgs_list
        it.mUserInfo = user_info
    }
}

/**
 * A moment's topic and what the viewer may do with the moment in it: showSetAsHot 1 offers
 * "set hot", 2 "cancel hot"; showUnBindMoment 1 offers removing it from the topic.
 */
class MomentTopicInfo : Serializable {
    var topicRid: Int = 0
    var topicName: String = ""
    var hotByTopic: Int = 0
    var showSetAsHot: Int = 0
    var showUnBindMoment: Int = 0
    var showBlockUser: Int = 0

    fun isShowSetAsHot(): Int = showSetAsHot

    /** 1 when the viewer may block the author within this topic */
    fun isShowBlockUser(): Int = showBlockUser

    fun isShowUnBindMoment(): Int = showUnBindMoment
}
