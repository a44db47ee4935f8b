/*
 * Holds a user's profile and relation fields in an open Serializable class that other beans can
 * extend.
 */
package `in`.lanrelin.liveher.model

import java.io.Serializable

open class UserBean : Serializable {
    var followStatus: Int = 0
    var inRoom: Int = 0
    var isDel: Int = 0
    var viplevel: Int = 0
    var vipMedal: String = ""
    var name: String = ""
    var head: String = ""
    var micFrame: String = ""
    var gender: Int = 0
    var ulvl: Int = 0
    var select: Boolean = false
    var interceptionStatus: Int = 0
    var aid: String = ""
    var rid: Int = 0
    var desc: String = ""
    /**
     * The age is a String here, whereas SearchUserBean keeps it as an Int.
     */
    var age: String = ""
    /**
     * This list is read-only and starts empty.
     */
    val badge: List<String> = emptyList()
    var isFriend: Int = 0

    companion object {
        /**
         * Action codes for friend and follow changes, numbered 1 to 4.
         */
        const val ADD_FRIENDS = 1
        const val DELETE_FRIENDS = 2
        const val FOLLOW = 3
        const val UNFOLLOW = 4
        /**
         * A fixed serialVersionUID keeps serialized instances compatible for as long as this value
         * stays the same.
         */
        private const val serialVersionUID = 5990939387657237756L
    }
}
