/*
 * The badge banner of a gift: how far the user is towards the gift's badge (current of total),
 * the banner text and icons, the badge's state and level, and its kind.
 */
package `in`.lanrelin.liveher.gift_anim.model

class GiftBadgeBean {
    var totalProcess: Int = 0
    var currentProcess: Int = 0
    var bannerDesc: String = ""
    var propIcon: String = ""
    var badgeIcon: String = ""
    var badgeStatus: Int = 0
    var levelIndex: Int = 0
    var giftBadgeType: Int = 0
}
