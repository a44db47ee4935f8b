/*
 * Posted when the first-recharge broadcast banner's recharge text is tapped; the room opens the
 * first-recharge offer.
 */
package `in`.lanrelin.liveher.room_broadcast.event

import `in`.lanrelin.liveher.event.BaseEvent

class FirstRechargeClickEvent : BaseEvent
