/*
 * Holds the profile and balance fields of a gift sender; coins and heart can be read from outside
 * but are assigned only inside the class.
 */
package `in`.lanrelin.liveher.gift_anim.model

import `in`.lanrelin.liveher.model.RidData

class SendInfo {
    var beans: Int = 0
    var coins: Int = 0
        private set
    var heart: Int = 0
        private set
    var identify: Int = 0
    var ulvl: Int = 0
    var vip_level: Int = 0
    var name: String = ""
    var head: String = ""
    var uid: String = ""
    var rid: String = ""
    var ridInfo: RidData = RidData()
    var vipMedal: String = ""
    var badge_list: List<String> = emptyList()
}
