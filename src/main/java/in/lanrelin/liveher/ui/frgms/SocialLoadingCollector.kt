/*
 * Swaps the list for a loading hint while loading is true, and back otherwise.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class SocialLoadingCollector(
    private val fragment: SocialFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(isLoading: Boolean) {

        if (isLoading) {
            fragment.binding.mGlobalHintView.showLoading()
            // GONE rather than INVISIBLE, so the hidden list takes no layout space under the hint.
            fragment.binding.mPageRecyclerView.visibility = View.GONE
        } else {
            fragment.binding.mGlobalHintView.showNothing()
            fragment.binding.mPageRecyclerView.visibility = View.VISIBLE
        }
    }
}
