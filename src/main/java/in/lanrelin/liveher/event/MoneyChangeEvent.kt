/*
 * Carries the new diamond (beans) and coin balances.
 */
package `in`.lanrelin.liveher.event

class MoneyChangeEvent(
    val beans: Int,
    val coins: Int
) : BaseEvent
