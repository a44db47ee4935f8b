/*
 * Posted when a request needs a VIP level: the server message and the level to buy.
 */
package `in`.lanrelin.liveher.event

class BuyVipEvent(
    val msg: String,
    val vip: Int
) : BaseEvent
