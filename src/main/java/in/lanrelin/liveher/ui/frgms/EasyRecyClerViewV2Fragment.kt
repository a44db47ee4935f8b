/*
 * Base of the list pages: the content view (from onCreateView) holds an EasyRecyclerView with the id
 * recyclerView and a HintView with the id hintView. The fragment listens for pull-to-refresh,
 * load-more and row clicks itself and hands them to onRefresh, onLoadMore and onItemClick; the
 * hint view's "try again" calls onRemuseLoad.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import `in`.lanrelin.liveher.BaseV2Fragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.widget.HintView
import `in`.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

abstract class EasyRecyClerViewV2Fragment : BaseV2Fragment(), OnRefreshListener, OnLoadMoreListener,
    RecyclerArrayAdapter.OnItemClickListener {

    private var mRecyclerView: EasyRecyclerView? = null

    /**
     * The list of the content view; set once the view is created.
     */
    @get:JvmName("recyclerViewOfPage")
    val recyclerView: EasyRecyclerView
        get() = mRecyclerView ?: throw IllegalStateException("the list is only there once the view is created")

    /**
     * The hint (loading, empty, error) over the list, when the content view has one.
     */
    var hintView: HintView? = null

    fun getRecyclerView(): EasyRecyclerView = recyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView = view.findViewById(R.id.recyclerView)
        hintView = view.findViewById(R.id.hintView)
        hintView?.onTryAgainClick = {
            it.showLoading()
            onRemuseLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mRecyclerView = null
        hintView = null
    }

    /**
     * Shows or hides the "no more" footer of the list.
     */
    fun setNoMoreLayout(noMore: Boolean) {
        mRecyclerView?.setNoMoreLayout(noMore)
    }

    final override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefresh()
    }

    final override fun onLoadMore(refreshLayout: RefreshLayout) {
        onLoadMore()
    }

    /**
     * Loads the first page again after an error.
     */
    open fun onRemuseLoad() {}

    open fun onRefresh() {}

    open fun onLoadMore() {}

    override fun onItemClick(position: Int) {}
}
