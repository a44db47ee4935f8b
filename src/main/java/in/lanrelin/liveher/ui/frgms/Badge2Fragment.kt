/*
 * The "today" page of the badge wall (Badge3Activity): the badge series of badge_type 2, each
 * shown by its current badge (Badge2Holder) in a three-column grid, loaded page by page from
 * /user_info/get/badge_list. A tap shows the current badge's description.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.layout.createRecyclerViewLayoutNotBg
import `in`.lanrelin.liveher.model.Badge2Info
import `in`.lanrelin.liveher.model.Badge3Response
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.ui.holder.Badge2Holder
import `in`.lanrelin.liveher.widget.dialog.BadgeDescDialog
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class Badge2Fragment : EasyRecyClerViewV2Fragment() {

    companion object {
        fun newInstanse(type: Int): Badge2Fragment = Badge2Fragment().apply {
            arguments = Bundle().apply { putInt("badge_type", type) }
        }
    }

    private val request = OKGoRequest(BaseParser<Badge3Response>(Badge3Response::class.java))
    private var mAdapter: RecyclerArrayAdapter<Badge2Info>? = null
    private var nextPage = "1"

    private val badgeType: Int
        get() = arguments?.getInt("badge_type", 2) ?: 2

    override fun onCreateView(): View = createRecyclerViewLayoutNotBg()

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        val adapter = object : RecyclerArrayAdapter<Badge2Info>(requireContext()) {
            override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
                Badge2Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_badge_layout, parent, false))
        }
        adapter.setOnItemClickListener { position ->
            adapter.allData.getOrNull(position)?.let { BadgeDescDialog(requireContext(), it.c_badge).show() }
        }
        mAdapter = adapter
        recyclerView.apply {
            setLayoutManager(GridLayoutManager(context, 3))
            setRefreshListener(this@Badge2Fragment)
            setLoadMoreListener(this@Badge2Fragment)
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
            if (!isAdded || mAdapter == null) return@post3
            val adapter = mAdapter!!
            recyclerView.setRefreshing(false)
            if (isRefresh) adapter.clear()
            adapter.addAll(result.data.series_list)
            nextPage = result.data.nextUrl
            setNoMoreLayout(nextPage.isEmpty())
            if (adapter.allData.isEmpty()) hintView?.showHint() else hintView?.showNothing()
        }, { msg: String ->
            if (!isAdded || mAdapter == null) return@post3
            recyclerView.setRefreshing(false)
            toastShort(msg)
            if (mAdapter!!.allData.isEmpty()) hintView?.showError()
        })
    }

    override fun onRefresh() = fetch(true)

    override fun onRemuseLoad() = fetch(true)

    override fun onLoadMore() {
        if (nextPage.isNotEmpty()) fetch(false)
    }

    override fun onDestroy() {
        OkGo.getInstance().cancelTag(HttpUrls.GET_ALLBADGE_LIST)
        super.onDestroy()
    }
}
