/*
 * A user in the friends, following and followers lists (followStatus 0 none, 1 following,
 * 2 friends; isDel 1 once removed).
 */
package `in`.lanrelin.liveher.model.response

class FriendFollowingFollowerBean {
    var aid: String = ""
    var rid: Int = 0
    var name: String = ""
    var head: String = ""
    var micFrame: String = ""
    var vipMedal: String = ""
    var gender: Int = 0
    var desc: String = ""
    var viplevel: Int = 0
    var inRoom: Int = 0
    var isNews: Int = 0
    var isDel: Int = 0
    @JvmField
    var followStatus: Int = 0

    fun setFollowStatus(status: Int) {
        followStatus = status
    }
}
