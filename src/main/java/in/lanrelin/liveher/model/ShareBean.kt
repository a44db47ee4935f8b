/*
 * What is shared of a room or profile: text, link and the room's id, name, number, picture and
 * ride info (JSON) and announcement.
 */
package `in`.lanrelin.liveher.model

import java.io.Serializable

open class ShareBean : Serializable {
    var url: String = ""
    var desc: String = ""
    var roomId: String = ""
    var roomName: String = ""
    var roomRid: String = ""
    var roomPic: String = ""
    var rideInfo: String = ""
    var roomAc: String = ""
}
