/*
 * A page of the badge-wearing sheet (MyBadgeDialog): the badges of one badge_type that the user
 * owns, from /user_info/get/owned_badge_list, each with its worn state (MyBadge2Holder). A tap
 * wears the badge or takes it off (/user_info/set/badge); the badges worn then go out as
 * FetchBadgeEvent, which fills the slots of the wearing and badge screens.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lanrelin.liveher.event.FetchBadgeEvent
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.layout.createRecyclerViewLayoutNotBg
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.Badge3Response
import `in`.lanrelin.liveher.model.MyBadge
import `in`.lanrelin.liveher.model.MyBadgeResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.ui.holder.MyBadge2Holder
import `in`.lanrelin.liveher.widget.BadgeWearView
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import org.greenrobot.eventbus.EventBus

/**
 * Each refresh replaces the whole list with one server answer, because only pull-to-refresh is
 * wired and no load-more listener is set.
 */
class MyBadgeFragment : EasyRecyClerViewV2Fragment(), InnerItemOnclickListener<MyBadge> {

    companion object {
        fun newInstance(type: Int): MyBadgeFragment = MyBadgeFragment().apply {
            arguments = Bundle().apply { putInt("badge_type", type) }
        }
    }

    /**
     * There are two request objects, one for the owned-badge list and one for wearing, and each
     * has its own response parser.
     */
    private val listRequest = OKGoRequest(BaseParser(MyBadgeResponse::class.java))
    private val wearRequest = OKGoRequest(BaseParser(Badge3Response::class.java))
    private var mAdapter: RecyclerArrayAdapter<MyBadge>? = null

    override fun onCreateView(): View = createRecyclerViewLayoutNotBg()

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        // Each cell is a MyBadge2Holder, which reports taps back to this fragment's innerClick.
        val adapter = object : RecyclerArrayAdapter<MyBadge>(requireContext()) {
            override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> =
                MyBadge2Holder(parent!!, this@MyBadgeFragment)
        }
        mAdapter = adapter
        recyclerView.apply {
            // The badges are laid out three to a row.
            setLayoutManager(GridLayoutManager(context, 3))
            setRefreshListener(this@MyBadgeFragment)
            setAdapter(adapter)
        }
        // onRefresh handles both the first load and pull-to-refresh, but the loading hint is shown
        // only before the first load.
        hintView?.showLoading()
        onRefresh()
    }

    override fun onRefresh() {
        // Without arguments, the page asks for badge_type 1.
        listRequest.post3(HttpUrls.GET_MYBADGE_LIST, toJson {
            put("badge_type", arguments?.getInt("badge_type", 1) ?: 1)
        }, { result: MyBadgeResponse ->
            val adapter = mAdapter ?: return@post3
            // A result that arrives after the adapter is gone or the fragment has left its host is
            // dropped before it touches the views.
            if (!isAdded) return@post3
            recyclerView.setRefreshing(false)
            adapter.clear()
            adapter.addAll(result.data)
            // An empty answer shows the empty hint in place of the grid.
            if (adapter.allData.isEmpty()) hintView?.showHint() else hintView?.showNothing()
        }, { msg: String ->
            if (!isAdded) return@post3
            recyclerView.setRefreshing(false)
            toastShort(msg)
            // A failed refresh keeps any rows already shown. The error view appears only when the
            // list is empty or the adapter was never built.
            if (mAdapter?.allData.isNullOrEmpty()) hintView?.showError()
        })
    }

    override fun innerClick(pos: Int, data: MyBadge, v: View) {
        // Any status of zero or below counts as not worn. For example, status 0 sends 1 (wear it)
        // and status 1 sends 0 (take it off).
        val wear = data.status <= 0
        wearRequest.post3(HttpUrls.SET_BADGE, toJson {
            put("badge_id", data.badge_id)
            put("status", if (wear) 1 else 0)
        }, { result: Badge3Response ->
            data.status = if (wear) 1 else 0
            (v as? BadgeWearView)?.status = wear
            // The server's whole list of worn badges is posted, not just this one, so listeners
            // can redraw every slot.
            EventBus.getDefault().post(FetchBadgeEvent(result.data.my_list))
        }, { msg: String -> toastShort(msg) })
    }
}
