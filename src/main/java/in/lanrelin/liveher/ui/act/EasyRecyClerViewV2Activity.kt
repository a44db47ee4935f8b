/*
 * Base of the list screens: by default the content is a toolbar over an EasyRecyclerView with the
 * id recyclerView (or recyclerview in binding layouts) and a HintView with the id hintView;
 * subclasses may set their own layout in setLayout with the same ids. A subclass registers the
 * screen as its list's refresh and load-more listener (which turns those gestures on) and its
 * adapter's click listener where it wants them; the screen hands them to onRefresh, onLoadMore and
 * onItemClick; the hint view's "try again" calls onRemuseLoad.
 */
package `in`.lanrelin.liveher.ui.act

import android.os.Bundle
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import `in`.lanrelin.liveher.BaseV2Activity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.widget.HintView
import `in`.lanrelin.liveher.widget.WarningView
import `in`.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

abstract class EasyRecyClerViewV2Activity : BaseV2Activity(), OnRefreshListener, OnLoadMoreListener,
    RecyclerArrayAdapter.OnItemClickListener {

    /**
     * The list of the content view; null when the layout has none.
     */
    var recyclerView: EasyRecyclerView? = null

    /**
     * The hint (loading, empty, error) over the list, when the layout has one.
     */
    var hintView: HintView? = null

    /**
     * The network warning bar above the list, when the layout has one.
     */
    var warningView: WarningView? = null

    @JvmName("getRecyclerViewOfPage")
    fun getRecyclerView(): EasyRecyclerView? = recyclerView

    override fun setLayout() {
        setContentView(R.layout.activity_easy_recycler_view_v2)
    }

    override fun init(savedInstanceState: Bundle?) {
        recyclerView = findViewById(R.id.recyclerView) ?: findViewById(R.id.recyclerview)
        hintView = findViewById(R.id.hintView)
        warningView = findViewById(R.id.warningView)
        hintView?.onTryAgainClick = {
            it.showLoading()
            onRemuseLoad()
        }
    }

    /**
     * The screens of this base name the one toolbar of the default layout by the ids toolBarView,
     * black_list_tool_bar and view_toolbar; a YSToolBarView gives itself the id
     * relativeToolbarRoot, so such an id that the layout lacks falls back to that.
     */
    override fun <T : View?> findViewById(id: Int): T {
        val view = super.findViewById<T>(id)
        if (view == null &&
            (id == R.id.toolBarView || id == R.id.black_list_tool_bar || id == R.id.view_toolbar)
        ) {
            return super.findViewById(R.id.relativeToolbarRoot)
        }
        return view
    }

    /**
     * Shows or hides the "no more" footer of the list.
     */
    fun setNoMoreLayout(noMore: Boolean) {
        recyclerView?.setNoMoreLayout(noMore)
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

    override fun onDestroy() {
        super.onDestroy()
        recyclerView = null
        hintView = null
    }
}
