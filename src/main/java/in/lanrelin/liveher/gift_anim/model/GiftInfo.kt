/*
 * The gift of a gift message: id, icon, type and count, and for a random (blind-box) gift the
 * icon of the gift that came out.
 */
package `in`.lanrelin.liveher.gift_anim.model

class GiftInfo {
    var gift_id: Int = 0
    var gift_icon: String = ""
    var gift_type: Int = 0
    var gift_number: Int = 0
    var gift_random: Int = 0
    var gift_random_icon: String = ""
}
