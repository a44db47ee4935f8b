/*
 * Mutable holder whose fields all default to zero or an empty string, never null.
 */
package `in`.lanrelin.liveher.roshambo.model

class RoshamboResultBean {
    var g_result: Int = 0
    var g_icon: String = ""
    var win_name: String = ""
    var loser_name: String = ""
    var creat_room_id: String = ""
    var rec_room_id: String = ""
}
