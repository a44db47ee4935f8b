/*
 * The VIP decoration of a user card: avatar frame, card frame (shawl) and the card backgrounds
 * for the light and the dark theme, with the VIP level they belong to.
 */
package `in`.lanrelin.liveher.tycoon.model

class UserCardFrame(
    var headFrame: String = "",
    var cardFrame: String = "",
    var backgroundDark: String = "",
    var backgroundLight: String = "",
    var vipLevel: Int = 0,
    /** which generation of VIP frames vipLevel refers to */
    var vipVersion: Int = 0
)
