/*
 * One emoji reaction on a private chat message: which emoji and who left it, plus the reacting
 * user's name, head, VIP level and identity for the reaction list.
 */
package `in`.lanrelin.liveher.model

data class LikeBean(
    var emoji: String = "",
    var uid: String = "",
) {
    var name: String = ""
    var head: String = ""
    var toVipLevel: Int = 0
    var toIdentify: Int = 0
}
