/*
 * Posted after a verified purchase with the new balance, so open web pages refresh their wallet.
 */
package `in`.lanrelin.liveher.event

class BalanceChangeEvent(
    val balance: Int
) : BaseEvent
