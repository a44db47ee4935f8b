/*
 * One page of the room's vote history (type 0 gift votes, 1 quiz votes): a paged list of the
 * room's past votes fed by VoteRecordViewModel, with pull-to-refresh, load-more and the hint view
 * for loading, empty and error states.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.layout.createRecyclerViewLayoutNotBg
import `in`.lanrelin.liveher.model.response.VoteRecordData
import `in`.lanrelin.liveher.ui.holder.VoteRecordListHolder
import `in`.lanrelin.liveher.ui.viewmodel.VoteRecordViewModel
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import kotlinx.coroutines.launch

class VoteRecordFragment : EasyRecyClerViewV2Fragment() {

    companion object {
        private const val KEY_TYPE = "type"

        /**
         * The type is kept in the arguments so that it survives recreation; onFirstUserVisible
         * reads it back, and a missing value falls back to 0.
         */
        fun newInstance(type: Int): VoteRecordFragment = VoteRecordFragment().apply {
            arguments = Bundle().apply { putInt(KEY_TYPE, type) }
        }
    }

    private val mViewModel: VoteRecordViewModel by viewModels()
    private var mAdapter: RecyclerArrayAdapter<VoteRecordData>? = null

    override fun onCreateView(): View = createRecyclerViewLayoutNotBg()

    /**
     * The view model's type is set, the adapter built and the collector started only on the first
     * time the page is visible, so the type is in place before the first fetch at the end.
     */
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        mViewModel.type = arguments?.getInt(KEY_TYPE, 0) ?: 0
        val adapter = object : RecyclerArrayAdapter<VoteRecordData>(requireContext()) {
            override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> =
                VoteRecordListHolder(parent!!)
        }
        // Preloading reuses the same load-more path as the list's own load-more listener.
        adapter.setOnPreloadListener { onLoadMore() }
        mAdapter = adapter
        recyclerView.apply {
            setLayoutManager(LinearLayoutManager(context))
            setRefreshListener(this@VoteRecordFragment)
            setLoadMoreListener(this@VoteRecordFragment)
            setAdapter(adapter)
        }
        // The collector is bound to the view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.uiStateFlow.collect { state ->
                if (state.loading?.loadingType == 1) {
                    hintView?.showLoading()
                }
                state.data?.let { voteData ->
                    recyclerView.setRefreshing(false)
                    // A refresh result replaces the list, and a load-more result is appended; for
                    // example, page 2 adds its items after page 1.
                    if (voteData.isRefresh) adapter.clear()
                    adapter.addAll(voteData.data.list)
                    // An empty nextUrl marks the last page and turns on the no-more layout.
                    setNoMoreLayout(voteData.data.nextUrl.isEmpty())
                    // The hint is shown only when the list is still empty after the new items are
                    // added.
                    if (adapter.allData.isEmpty()) hintView?.showHint() else hintView?.showNothing()
                }
                // An error shows the error view only when the same state carries no data; an error
                // that comes with data keeps the list.
                if (state.networkError != null && state.data == null) {
                    recyclerView.setRefreshing(false)
                    hintView?.showError()
                }
            }
        }
        mViewModel.fetchRecordList(isFristLoading = true, isRefresh = true)
    }

    override fun onRefresh() {
        mViewModel.fetchRecordList(isFristLoading = false, isRefresh = true)
    }

    /**
     * This reloads the list as a first load, in the same way as when the page is first opened.
     */
    override fun onRemuseLoad() {
        mViewModel.fetchRecordList(isFristLoading = true, isRefresh = true)
    }

    override fun onLoadMore() {
        mViewModel.fetchRecordList(isFristLoading = false, isRefresh = false)
    }

    override fun onDestroy() {
        mViewModel.release()
        super.onDestroy()
    }
}
