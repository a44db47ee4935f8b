/*
 * A possible receiver in the gift panel's row of people: avatar, name and id, whether it is
 * chosen, and the mic seat it sits on ("" when not on a mic).
 */
package `in`.lanrelin.liveher.gift_anim.model

class SendPeopleBean(
    var mic: String = "",
    var head: String = "",
    var name: String = "",
    var aid: String = "",
    var isSelect: Boolean = false
)
