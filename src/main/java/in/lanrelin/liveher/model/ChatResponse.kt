/*
 * Holds the payload of a chat-conversation response on top of BaseResponse: one page of messages
 * with a next-page URL, plus the state, looks and identity of both sides. Every field has a
 * default, so a missing value never reads as null except data and otherInfo.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class ChatResponse : BaseResponse() {
    /**
     * Stays null until set, and the private setter stops outside code from replacing it, so
     * readers must null-check before reaching the chat.
     */
    var data: Chat? = null
        private set

    class Chat {
        /**
         * Defaults to an empty list, so a missing page iterates as no messages.
         */
        val list: List<ChatDataBean> = emptyList()
        val nextUrl: String = ""
        /**
         * Typed as ArrayList, so holders can add or remove days in place though the reference
         * itself is fixed.
         */
        val interceptionDayList: ArrayList<Int> = arrayListOf()
        var interceptionStatus = 0
            private set
        var unread = 0
            private set
        val notice: String = ""
        /**
         * Unlike most neighbours, friends, newGreet and block keep public setters, so screens can
         * change them after the response arrives.
         */
        var friends = 0
        val ridData: RidData = RidData()
        val roomId: String = ""
        val fromMicFrame: String = ""
        val fromVipMedal: String = ""
        var fromviplevel = 0
        var fromidentify = 0
            private set
        val toMicFrame: String = ""
        val toVipMedal: String = ""
        var toviplevel = 0
            private set
        var toidentify = 0
            private set
        var custom = false
            private set
        var background = false
            private set
        val friendshipUrl: String = ""
        var flashTotalNum = 0
            private set
        var flashNum = 0
            private set
        val toName: String = ""//昵称
        val toHead: String = ""//头像链接
        val defaultBackground: String = ""//默认聊天背景链接
        val toUid: String = ""//对方用户ID
        var toGender = 0
            private set
        /**
         * A String defaulting to "0", unlike the numeric fields, so it must be parsed before any
         * arithmetic.
         */
        val toAge: String = "0"
        /**
         * Both bubble ids default to 1, not 0.
         */
        val from_bubble_id = 1
        val to_bubble_id = 1
        var rid = 0
            private set
        var firstEntry = 0
            private set
        var sstatus = 0
            private set
        var newGreet: Int = 0

        var block = 0

        /**
         * 存放用户信息等
         */
        var otherInfo: UserCardInfoBO? = null
            private set
    }
}
