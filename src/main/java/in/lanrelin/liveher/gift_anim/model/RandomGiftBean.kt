/*
 * A gift that a blind-box gift may turn into: its icon, name and value.
 */
package `in`.lanrelin.liveher.gift_anim.model

class RandomGiftBean {
    var rid: Int = 0
    var icon: String = ""
    var name: String = ""
    var price: Int = 0
}
