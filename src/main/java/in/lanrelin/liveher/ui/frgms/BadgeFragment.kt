/*
 * A page of the badge wall (Badge3Activity): the badges of one badge_type (1 behavioural, 3
 * one-time) in a three-column grid, locked unless owned, loaded page by page from
 * /user_info/get/badge_list. The first page also carries the badges the user wears, which go out
 * as FetchBadgeEvent to fill the wall's three slots. A tap shows the badge's description.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.event.FetchBadgeEvent
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.layout.createRecyclerViewLayoutNotBg
import `in`.lanrelin.liveher.model.Badge3Response
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.ui.adapter.LevelBadgeAdapter
import `in`.lanrelin.liveher.widget.dialog.BadgeDescDialog
import org.greenrobot.eventbus.EventBus

class BadgeFragment : EasyRecyClerViewV2Fragment() {

    companion object {
        fun newInstanse(type: Int): BadgeFragment = BadgeFragment().apply {
            arguments = Bundle().apply { putInt("badge_type", type) }
        }
    }

    private val request = OKGoRequest(BaseParser<Badge3Response>(Badge3Response::class.java))
    private var mAdapter: LevelBadgeAdapter? = null
    private var nextPage = "1"

    private val badgeType: Int
        get() = arguments?.getInt("badge_type", 1) ?: 1

    override fun onCreateView(): View = createRecyclerViewLayoutNotBg()

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        val adapter = LevelBadgeAdapter(requireContext())
        adapter.setOnItemClickListener { position ->
            adapter.allData.getOrNull(position)?.let { BadgeDescDialog(requireContext(), it).show() }
        }
        mAdapter = adapter
        recyclerView.apply {
            setLayoutManager(GridLayoutManager(context, 3))
            setRefreshListener(this@BadgeFragment)
            setLoadMoreListener(this@BadgeFragment)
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
            if (isRefresh) {
                adapter.clear()
                EventBus.getDefault().post(FetchBadgeEvent(result.data.my_list))
            }
            adapter.addAll(result.data.list)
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
