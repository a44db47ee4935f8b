/*
 * What a room message carries about its sender in its fromUserName field: name, avatar, VIP level,
 * VIP medal, user level, badges and room role. getNameWithbadge packs these into the JSON text
 * that travels as fromUserName, and VIPResManager.getNameInfo unpacks it again.
 */
package `in`.lanrelin.liveher.tycoon.model

import com.google.gson.Gson

class NameBean(
    var name: String = "",
    var vip: Int = 0,
    var vipMedal: String = "",
    var level: Int = 0,
    var head: String = "",
    var badge: List<String> = emptyList(),
    var role: Int = 0
) {

    fun getNameWithbadge(
        name: String,
        vip: Int,
        vipMedal: String,
        ulvl: Int,
        head: String,
        badge: List<String>?
    ): String = gson.toJson(NameBean(name, vip, vipMedal, ulvl, head, badge ?: emptyList()))

    companion object {
        private val gson = Gson()
        private val instance = NameBean()

        @JvmStatic
        fun getInstance(): NameBean = instance
    }
}
