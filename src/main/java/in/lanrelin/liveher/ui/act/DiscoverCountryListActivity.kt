/*
 * The rooms of one country opened from the discover page, whose code comes as the "code" extra:
 * a two-column, paged grid that SelectCountryRoomPresenter fills through RefreshV2Interface.
 * Tapping a room enters it.
 */
package `in`.lanrelin.liveher.ui.act

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.RoomListResponse
import `in`.lanrelin.liveher.presenters.SelectCountryRoomPresenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.ui.adapter.HotListAdapter
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface
import `in`.lanrelin.liveher.widget.YSToolBarView

class DiscoverCountryListActivity : EasyRecyClerViewV2Activity(), RefreshV2Interface<RoomListResponse> {
    lateinit var adapter: HotListAdapter
    lateinit var presenter: SelectCountryRoomPresenter

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        findViewById<YSToolBarView>(R.id.toolBarView)?.let {
            it.title.setText(R.string.discover_country_rooms)
            it.toolbarLine.visibility = View.GONE
        }
        recyclerView?.let {
            it.setRefreshListener(this)
            it.setLoadMoreListener(this)
            it.layoutManager = GridLayoutManager(it.context, 2)
            adapter = HotListAdapter(it.context)
            adapter.setOnItemClickListener(this)
            it.adapter = adapter
        }
        presenter = SelectCountryRoomPresenter(intent.getStringExtra("code") ?: "", this)
        presenter.fetchList()
    }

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
        adapter.allData.getOrNull(position)?.let {
            LoginManager.getInstance().goRoom(this@DiscoverCountryListActivity, it.roomId, "")
        }
    }

    override fun showLoading(type: Int) {
        recyclerView?.setRefreshing(true)
    }

    override fun hideLoading() {
        recyclerView?.setRefreshing(false)
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        msg.toastShort()
        if (adapter.allData.isNullOrEmpty()) {
            hintView?.showError()
        }
    }

    override fun fetchedData(isRefresh: Boolean, result: RoomListResponse) {
        if (isRefresh) {
            adapter.clear()
        }
        adapter.addAll(result.data.list)
        setNoMoreLayout(TextUtils.isEmpty(result.data.nextUrl))
        if (adapter.allData.isNullOrEmpty()) hintView?.showHint() else hintView?.showNothing()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::presenter.isInitialized) {
            presenter.onDestroy()
        }
    }
}
