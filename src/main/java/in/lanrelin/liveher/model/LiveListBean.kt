/*
 * Mutable serializable room entry holding rid, room_id, pwd, online count, head image, name and
 * country, all starting at zero or empty.
 */
package `in`.lanrelin.liveher.model

import java.io.Serializable

class LiveListBean : Serializable {

    var online = 0
    var rid = 0
    var pwd = 0
    var room_id = ""
    var room_head = ""
    var room_name = ""
    var country = ""
}
