/*
 * Posted when a VIP level is activated: the new level and its expiry time.
 */
package `in`.lanrelin.liveher.event

class ActiveVipEvent(
    val expireTime: Int,
    val vip: Int
) : BaseEvent
