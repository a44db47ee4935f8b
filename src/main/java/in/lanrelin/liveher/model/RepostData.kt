/*
 * Body of a batch private-message send (sharing a moment, room or game to friends): the message
 * type and content, the shared item, and who gets it (explicit aids, or all friends minus some).
 */
package `in`.lanrelin.liveher.model

class RepostData(
    var msg_type: Int = 21,
    var content: String? = "",
    var msg_info: Any? = null,
    var aid_set: ArrayList<String> = ArrayList()
) {
    var all_friend: Int = 0
    var all_friend_ex_set: ArrayList<String> = ArrayList()

    constructor(content: String, shareData: ShareData?) : this(21, content, shareData)

    fun setAidSet(aids: ArrayList<String>) {
        aid_set = aids
    }

    fun setAllFriend(all: Int) {
        all_friend = all
    }

    fun setAllFriendExSet(aids: ArrayList<String>) {
        all_friend_ex_set = aids
    }
}
