/*
 * The wallet's balances.
 */
package `in`.lanrelin.liveher.model.response

data class WalletBalance(
    var diamonds: Int = 0,
    var coins: Int = 0
)
