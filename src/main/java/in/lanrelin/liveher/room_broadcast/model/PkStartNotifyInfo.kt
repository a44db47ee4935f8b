/*
 * BaseInfo subclass carrying an anchor's name, avatar, room id, VIP level and type, where type
 * defaults to 2.
 */
package `in`.lanrelin.liveher.room_broadcast.model

class PkStartNotifyInfo(
        val name: String = "", // 主播昵称
        val head: String = "",  // 主播头像
        val room_id: String = "", // 房间id
        val vip_level: Int = 0, //  等级
        val type: Int = 2  // 类型
): BaseInfo()
