/*
 * Holds the profile fields of a gift recipient: level, VIP level, name, ids, head, medal, rid data
 * and badges.
 */
package `in`.lanrelin.liveher.gift_anim.model

import `in`.lanrelin.liveher.model.RidData

class ReceiveInfo {
    var ulvl: Int = 0
    var vip_level: Int = 0
    var name: String = ""
    var uid: String = ""
    var ridInfo: RidData = RidData()
    var head: String = ""
    var vipMedal: String = ""
    var rid: String = ""
    var badge_list: List<String> = emptyList()
}
