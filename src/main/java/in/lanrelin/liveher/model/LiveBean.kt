/*
 * Open, serializable record that combines host profile, room settings and online count for live
 * listings; subclasses may extend it, and mOtherMap carries extra keyed values.
 */
package `in`.lanrelin.liveher.model

import java.io.Serializable
import java.util.HashMap

open class LiveBean : Serializable {
    var gender: Int = 0
    var identify: Int = 0
    var head: String = ""
    var name: String = ""
    /**
     * Age is kept as text rather than a number, so callers must parse it themselves.
     */
    var age: String = "0"
    var topic: String = ""
    var viplevel: Int = 0
    var rid: Int = 0
    var country: String = ""

    // 用户信息的
    var utype: Int = 0
    var ulvl: Int = 0
    var room_level: Int = 0

    // soloMode 开关
    var sstatus: Int = 0
    val vipMedal = ""
    var aid: String = ""
    var roomId: String = ""

    // 房间0无限制，1密码房，2->10%房租的房间
    val room_type = 0

    // 房间类型 1 动态路数房间 2 固定麦位房间
    val quick_type = 0
    val room_head = ""
    val room_name = ""
    val tagName = ""
    val recreationTag = 0
    val recreationValue = ""

    // 在线人数
    var online = 0
    val gid = ""
    val groom = ""

    // 产品 1 语音 5派对
    val gtype = 0

    //群聊房间标，0-非官方 1-官方
    val isOfficial = 0
    var itemType = 0
    val announce = ""
    val room_frame = ""
    var gravityStart = false

    var pwd = 0
    /**
     * Serializing the bean writes this map too, so each value put here must itself be Serializable
     * or serialization fails.
     */
    val mOtherMap: HashMap<String, Any> = hashMapOf()
}
