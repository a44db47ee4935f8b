/*
 * Builds the moments feature's endpoint URLs by appending fixed paths to the app-wide BASEURL_V2,
 * so every request here follows whatever base that constant holds. Each value is computed once,
 * when the object is first accessed. If BASEURL_V2 changes after that, these URLs do not pick up
 * the change.
 */
package `in`.lanrelin.liveher.moments.https

import `in`.lanrelin.liveher.http.HttpUrls as AppHttpUrls

object HttpUrls {
    val MOMENT_POST = AppHttpUrls.BASEURL_V2 + "/moment/publish"
    val MOMENT_TOPIC_LIST = AppHttpUrls.BASEURL_V2 + "/moment/select/topic"
    /**
     * Visitor endpoints sit under /moment/visitor and each pairs with a non-visitor twin:
     * VISITOR_MOMENT_LIKE_LIST with MOMENT_LIKE_LIST, VISITOR_MOMENT_LIST with MOMENT_LIST, and
     * VISITOR_MOMENT_DETAIL with MOMENT_DETAIL.
     */
    val VISITOR_MOMENT_LIKE_LIST = AppHttpUrls.BASEURL_V2 + "/moment/visitor/like_list"
    val MOMENT_LIKE_LIST = AppHttpUrls.BASEURL_V2 + "/moment/like_list"
    val MOMENT_GIFT_LIST = AppHttpUrls.BASEURL_V2 + "/moment/rewardList"
    val MOMENT_FRIEND_LIST = AppHttpUrls.BASEURL_V2 + "/moment/show/get_friends_list"
    val MOMENT_SEARCH_FRIEND = AppHttpUrls.BASEURL_V2 + "/moment/show/search"
    val MOMENT_LIST = AppHttpUrls.BASEURL_V2 + "/moment/show/publish"
    val VISITOR_MOMENT_LIST = AppHttpUrls.BASEURL_V2 + "/moment/visitor/show/publish"
    val MOMENT_LIKE = AppHttpUrls.BASEURL_V2 + "/moment/like"
    val MOMENT_DELETE = AppHttpUrls.BASEURL_V2 + "/moment/delete"
    val MOMENT_REPORT = AppHttpUrls.BASEURL_V2 + "/moment/report"
    val MOMENT_BLOCK = AppHttpUrls.BASEURL_V2 + "/moment/block"
    val ALL_MOMENT_RECENT_LIST = AppHttpUrls.BASEURL_V2 + "/moment/show/recent"
    val MOMENT_DETAIL = AppHttpUrls.BASEURL_V2 + "/moment/moment_detail"
    val VISITOR_MOMENT_DETAIL = AppHttpUrls.BASEURL_V2 + "/moment/visitor/moment_detail"
    val MOMENT_COMMENT = AppHttpUrls.BASEURL_V2 + "/moment/comment"
    val MOMENT_REPORT_COMMENT = AppHttpUrls.BASEURL_V2 + "/moment/report/comment"
    val MOMENT_BLOCK_COMMENT = AppHttpUrls.BASEURL_V2 + "/moment/block/comment"
    val MOMENT_DEL_COMMENT = AppHttpUrls.BASEURL_V2 + "/moment/del/comment"
    val MOMENT_PERSONAL = AppHttpUrls.BASEURL_V2 + "/moment/show/personal"
    /**
     * Two publish-permission paths exist side by side: /moment/publish/permission here and
     * /moment/prePublish below.
     */
    val MOMENT_PERMISSION = AppHttpUrls.BASEURL_V2 + "/moment/publish/permission"
    val MOMENT_PERMISSION_NEW = AppHttpUrls.BASEURL_V2 + "/moment/prePublish"
    val MOMENT_NOTICE = AppHttpUrls.BASEURL_V2 + "/moment/my/notice"
    val MOMENT_NOTICE_DEL = AppHttpUrls.BASEURL_V2 + "/moment/clearNotice"
    val MOMENT_TOP = AppHttpUrls.BASEURL_V2 + "/moment/set/top"
    val MOMENT_LINK = AppHttpUrls.BASEURL_V2 + "/moment/checkLink"
    /**
     * BATCH_SEND is the only path in this object outside /moment, under /message instead.
     */
    val BATCH_SEND = AppHttpUrls.BASEURL_V2 + "/message/batchSend"
    /**
     * The concatenation adds no separator, so each path must keep its leading slash. For example,
     * COMMENT_LIST is BASEURL_V2 followed directly by /moment/commentList.
     */
    val COMMENT_LIST = AppHttpUrls.BASEURL_V2+"/moment/commentList"
    val COMMENT_LIKE=AppHttpUrls.BASEURL_V2+"/moment/commentLike"
    val COMMENT_DETAIL=AppHttpUrls.BASEURL_V2+"/moment/comment_detail"
    val NOTICE_LIST = AppHttpUrls.BASEURL_V2 + "/moment/noticeList"
    val MOMENT_GIFT_PANEL = AppHttpUrls.BASEURL_V2 + "/moment/rewardPanel"
    val MOMENT_SEND_GIFT = AppHttpUrls.BASEURL_V2 + "/moment/giftReward"
    val MOMENT_BANNER = AppHttpUrls.BASEURL_V2 + "/moment/banner"
    val EXPOSURE_MOMENT = AppHttpUrls.BASEURL_V2 + "/moment/exposureMoment"
    val MOMENT_TOPIC_RECOMMEND = AppHttpUrls.BASEURL_V2 + "/moment/topic/topicHomeRecommend"
}
