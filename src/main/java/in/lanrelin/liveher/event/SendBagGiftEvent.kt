/*
 * Posted after a backpack gift was sent from the panel of the context with this hash.
 */
package `in`.lanrelin.liveher.event

class SendBagGiftEvent(
    val hash: Int
) : BaseEvent
