/*
 * Toggles the loading view from an integer loading type.
 */
package `in`.lanrelin.liveher.ui.act

import android.view.View

import kotlinx.coroutines.flow.FlowCollector

class LoadingVisibilityHandler(
    private val activity: WalletActivity
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // Only 1 shows it; any other value uses GONE.
        activity.binding.loadingView.visibility = if (value == 1) View.VISIBLE else View.GONE
    }
}
