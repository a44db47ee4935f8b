/*
 * The wallet's balances.
 */
package `in`.lanrelin.liveher.model.response

data class WalletBalance(
    var diamonds: Long = 0,
    var coins: Long = 0
)
