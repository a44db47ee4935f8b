/*
 * A page of the badge wall (Badge3Activity): the badges of one badge_type in a three-column grid,
 * loaded page by page from /user_info/get/badge_list, with pull-to-refresh, load-more and the
 * hint for loading, empty and error. Subclasses give the grid's adapter, the rows a reply holds
 * for them and what a tap on a row shows.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.layout.createRecyclerViewLayoutNotBg
import `in`.lanrelin.liveher.model.Badge3Response
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

abstract class BadgeWallPageFragment<T> : EasyRecyClerViewV2Fragment() {

    private val request = OKGoRequest(BaseParser<Badge3Response>(Badge3Response::class.java))
    private var mAdapter: RecyclerArrayAdapter<T>? = null
    private var nextPage = "1"

    protected val badgeType: Int
        get() = arguments?.getInt("badge_type", 1) ?: 1

    abstract fun createAdapter(): RecyclerArrayAdapter<T>

    /** The rows of this page's kind in a reply. */
    abstract fun rowsOf(result: Badge3Response): List<T>

    abstract fun onBadgeClick(item: T)

    /** Called with the first page of each load, before its rows are shown. */
    open fun onFirstPage(result: Badge3Response) {}

    override fun onCreateView(): View = createRecyclerViewLayoutNotBg()

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        val adapter = createAdapter()
        adapter.setOnItemClickListener { position ->
            adapter.allData.getOrNull(position)?.let { onBadgeClick(it) }
        }
        mAdapter = adapter
        recyclerView.apply {
            setLayoutManager(GridLayoutManager(context, 3))
            setRefreshListener(this@BadgeWallPageFragment)
            setLoadMoreListener(this@BadgeWallPageFragment)
            setAdapter(adapter)
        }
        hintView?.showLoading()
        fetch(true)
    }

    private fun fetch(isRefresh: Boolean) {
        request.post3(HttpUrls.GET_ALLBADGE_LIST, toJson {
            put("badge_type", badgeType)
            put("page", if (isRefresh) "1" else nextPage)
            put("year", "")
        }, { result: Badge3Response ->
            val adapter = mAdapter ?: return@post3
            if (!isAdded || view == null) return@post3
            recyclerView.setRefreshing(false)
            if (isRefresh) {
                adapter.clear()
                onFirstPage(result)
            }
            adapter.addAll(rowsOf(result))
            nextPage = result.data.nextUrl
            setNoMoreLayout(nextPage.isEmpty())
            if (adapter.allData.isEmpty()) hintView?.showHint() else hintView?.showNothing()
        }, { msg: String ->
            val adapter = mAdapter ?: return@post3
            if (!isAdded || view == null) return@post3
            recyclerView.setRefreshing(false)
            toastShort(msg)
            if (adapter.allData.isEmpty()) hintView?.showError()
        }, tag = HttpUrls.GET_ALLBADGE_LIST + badgeType)
    }

    override fun onRefresh() = fetch(true)

    override fun onRemuseLoad() = fetch(true)

    override fun onLoadMore() {
        if (nextPage.isNotEmpty()) fetch(false)
    }

    override fun onDestroy() {
        OkGo.getInstance().cancelTag(HttpUrls.GET_ALLBADGE_LIST + badgeType)
        super.onDestroy()
    }
}
