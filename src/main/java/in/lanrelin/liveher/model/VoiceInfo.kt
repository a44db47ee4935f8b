/*
 * The info part of a private chat message: voice length, picture size and upload key, shared
 * room/gift/dress/game details (type, icon, title, content, action) and the flags for flash
 * photos. Parsed from the message's info JSON; every field has a default.
 */
package `in`.lanrelin.liveher.model

import java.io.Serializable

class VoiceInfo : Serializable {
    /** voice length in seconds, as text */
    var time: String = ""
    var objectKey: String = ""
    var width: Int = 0
    var height: Int = 0
    var size: Long = 0
    @Transient
    var mediaBean: MediaBean? = null
    var emojiId: String = ""
    var type: Int = 0
    var gatype: Int = 0
    var giftId: Int = 0
    var fusionId: String = ""
    var fusionName: String = ""
    var fusionHead: String = ""
    var icon: String = ""
    var title: String = ""
    var content: String = ""
    var action: String = ""
    /** a shared web activity: its banner picture, name, description and link */
    var activity_banner: String = ""
    var activity_name: String = ""
    var activity_desc: String = ""
    var activity_url: String = ""
    var sendNum: Int = 0
    var ridInfo: String = ""
    var rid: String = ""
    var name: String = ""
    var head: String = ""
    var devote: Long = 0
    var announce: String = ""
    var resType: Int = 0
    var resIcon: String = ""
    var fromUidView: Int = 0
    var toUidView: Int = 0
}
