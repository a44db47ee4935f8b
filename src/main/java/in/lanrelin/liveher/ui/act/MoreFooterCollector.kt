/*
 * A non-empty string shows the list's load-more footer; an empty one hides it and turns on the
 * no-more layout. Load-more is finished either way.
 */
package `in`.lanrelin.liveher.ui.act

import android.view.View

import kotlinx.coroutines.flow.FlowCollector

class MoreFooterCollector(private val activity: ProtectActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val rv = activity.binding.mEasyRecyclerView
        rv.swipeToRefresh.refreshFooter?.view?.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
        rv.setNoMoreLayout(value.isEmpty())
        rv.swipeToRefresh.finishLoadMore()
    }
}
