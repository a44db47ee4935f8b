/*
 * Carries the lucky gift jackpot.
 */
package `in`.lanrelin.liveher.event

class UpdateJackpotEvent(
    val luckyGiftJackpot: Int
) : BaseEvent
