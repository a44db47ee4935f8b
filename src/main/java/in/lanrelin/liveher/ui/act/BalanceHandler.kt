/*
 * Animates each received balance on the activity's binding.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.model.response.WalletBalance

import kotlinx.coroutines.flow.FlowCollector

class BalanceHandler(
    private val activity: WalletActivity
) : FlowCollector<WalletBalance> {

    /**
     * Passes diamonds and coins by name, with the activity in scope as the implicit receiver for
     * the call.
     */
    override suspend fun emit(balance: WalletBalance) {
        // startAnim is an extension on the binding; its first parameter keeps its default value
        with(activity) {
            activity.binding.startAnim(diamonds = balance.diamonds, coins = balance.coins)
        }
    }
}
