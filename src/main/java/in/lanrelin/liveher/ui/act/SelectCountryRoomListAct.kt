/*
 * Shows a two-column, paged grid of rooms for the country passed in the intent extras. The
 * activity sets up the list and hands paging to SelectCountryRoomPresenter, which calls back
 * through RefreshV2Interface with loading state, errors and pages. Each page is checked against
 * the room ids kept in AdapterItemManager under this class name, so rooms already listed are not
 * shown twice. The key is registered in init, cleared on every refresh and unregistered in
 * onDestroy.
 */
package `in`.lanrelin.liveher.ui.act

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.RoomListResponse
import `in`.lanrelin.liveher.presenters.SelectCountryRoomPresenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.AdapterItemManager
import `in`.lanrelin.liveher.ui.adapter.HotListAdapter
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface
import `in`.lanrelin.liveher.widget.YSToolBarView

class SelectCountryRoomListAct : EasyRecyClerViewV2Activity(), RefreshV2Interface<RoomListResponse> {
    /**
     * Assigned only when recyclerView exists, because every later callback reads it.
     */
    lateinit var adapter: HotListAdapter
    lateinit var presenter: SelectCountryRoomPresenter

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // set toolbar style
        findViewById<YSToolBarView>(R.id.view_toolbar).let {
            it.title.text = intent.getStringExtra("countryName")
            it.toolbarLine.visibility = View.GONE
        }
        // adapter init
        AdapterItemManager.instance.register(SelectCountryRoomListAct::class.java.name)
        recyclerView?.let {
            it.setRefreshListener(this)
            it.setLoadMoreListener(this)
            it.layoutManager = GridLayoutManager(it.context, 2)
            adapter = HotListAdapter(it.context)
            adapter.setOnItemClickListener(this)
            it.adapter = adapter
        }
        // presenter init
        presenter = SelectCountryRoomPresenter(
            "${intent.getStringExtra("countryCode")}",
            this
        )
        presenter.fetchList()
    }

    /**
     * Coming back to the screen runs a full refresh, not a load-more.
     */
    override fun onRemuseLoad() {
        onRefresh()
    }

    override fun onRefresh() {
        presenter.fetchList()
    }

    override fun onLoadMore() {
        presenter.loadMore()
    }

    override fun onItemClick(position: Int) {
        // getOrNull makes a click on a stale or out-of-range position do nothing.
        adapter.allData.getOrNull(position)?.let {
            LoginManager.getInstance().goRoom(this@SelectCountryRoomListAct, it.roomId, "")
            Count.getInstance().onEvent("roomnew_list_click_event")
        }
    }

    override fun showLoading(type: Int) {
        // Any warning is hidden before the spinner shows, so a retry does not leave an old error
        // on screen.
        warningView?.hideWarning()
        recyclerView?.setRefreshing(true)
    }

    override fun hideLoading() {
        recyclerView?.setRefreshing(false)
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        // The message is always toasted. The no-network warning appears only when nothing is
        // listed, so a failed load-more keeps the current rooms visible.
        msg.toastShort()
        if (adapter.allData.isNullOrEmpty()) {
            warningView?.showNoNetWorkWarning()
        }
    }

    override fun fetchedData(isRefresh: Boolean, result: RoomListResponse) {
        // clear old data
        if (isRefresh) {
            adapter.clear()
            AdapterItemManager.instance.clear(SelectCountryRoomListAct::class.java.name)
        }
        // drop rooms that are already listed
        AdapterItemManager.instance
            .removeRepeat(SelectCountryRoomListAct::class.java.name, result.data.list)
        // add new data
        adapter.addAll(result.data.list)
        // No more pages when nextUrl is null or empty.
        setNoMoreLayout(TextUtils.isEmpty(result.data.nextUrl))
        // check view state
        if (isRefresh) {
            // The empty warning is checked only after a refresh; a load-more that adds nothing
            // leaves the list as it is.
            if (adapter.allData.isNullOrEmpty()) {
                warningView?.showOtherWarningForDp(
                    156f,
                    156f,
                    R.drawable.icon_warning_nodata,
                    R.string.label_empty,
                    getColor(0xFFB5B7C1)
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter may be unset if init never ran to its end.
        if (::presenter.isInitialized) {
            presenter.onDestroy()
        }
        AdapterItemManager.instance.unregister(SelectCountryRoomListAct::class.java.name)
    }
}
