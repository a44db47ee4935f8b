/*
 * A room membership entry with room details and two UI-style flags, isEdit and isChecked.
 */
package `in`.lanrelin.liveher.model

class MemberShipBean {
    var isEdit = false
    var isChecked=false
    var room_level = 0
    var room_head: String = ""
    var room_name: String = ""
    var country: String = ""
    var roomId = ""
    val aid = ""
    var topic: String = ""
    var announce:String=""
}
