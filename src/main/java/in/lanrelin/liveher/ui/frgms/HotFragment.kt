/*
 * Shows a two-column grid of live rooms that a RoomV2Presenter fills page by page, and opens a
 * room or a match dialog when an item is tapped. The grid, adapter and presenter are built only in
 * onFirstUserVisible, which also starts the first fetch, so the presenter callbacks fetchedData,
 * onError and onLoadMore rely on that having run. Each refreshed page clears the list and drops
 * repeats through AdapterItemManager, keyed by this class name, then inserts one full-width item.
 * A RefreshTabEvent can also start a refresh through a SmartRefreshLayout found in the host
 * activity.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.EasyRecyclerBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentHotBinding
import `in`.lanrelin.liveher.dialog.MatchGameDialog
import `in`.lanrelin.liveher.event.RefreshTabEvent
import `in`.lanrelin.liveher.event.RoomSourceEvent
import `in`.lanrelin.liveher.expansion.getMAdapter
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.LiveBean
import `in`.lanrelin.liveher.model.RoomBannerResponse
import `in`.lanrelin.liveher.model.response.RoomListResponse
import `in`.lanrelin.liveher.presenters.RoomV2Presenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.AdapterItemManager
import `in`.lanrelin.liveher.ui.adapter.HotListAdapter
import `in`.lanrelin.liveher.ui.interfaces.RoomPopularInterface
import `in`.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HotFragment(private val refreshCallback: () -> Unit = {}) : EasyRecyclerBindingFragment<FragmentHotBinding>(), RoomPopularInterface {

    private var presenter: RoomV2Presenter? = null
    private lateinit var liveAdapter: HotListAdapter
    private var isPageVisible = false
    private var loadTime = 0L
    private var loaded = false
    private var sTime = 0L
    private var showTime = 0L

    private fun showContent() {
        // Returns early so that repeated visibility callbacks set the root visible only once.
        if (binding.root.isVisible) return
        binding.root.isVisible = true
    }

    @SuppressLint("CheckResult")
    override fun onFirstUserVisible() {
        // 子类实现首次页面显示的时候需要做的处理
        showContent()
        isPageVisible = true
        showTime = System.currentTimeMillis()
        // Registers the key that fetchedData clears and removeRepeat uses; onDestroy unregisters
        // it.
        AdapterItemManager.instance.register(HotFragment::class.java.name)
        val layoutManager = GridLayoutManager(context, 2)
        // Items of type 1 span the full row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions out of range, a missing adapter and items that are not LiveBean all
                // fall through to span 1, so each takes half of the two-column row.
                return if (binding.recyclerview.getMAdapter<Any>()?.allData?.getOrNull(position).run {
                    (this as? LiveBean)?.itemType == 1
                    }) 2 else 1
            }
        }
        val recyclerView: EasyRecyclerView = binding.recyclerview
        recyclerView.swipeToRefresh.setEnableOverScrollDrag(false)
        recyclerView.setLoadMoreListener(this)
        recyclerView.setLayoutManager(layoutManager)

        val adapter = HotListAdapter(requireActivity()) { position ->
            EventBus.getDefault().postSticky(RoomSourceEvent("180-QuickMatch"))
            MatchGameDialog(position).show(requireActivity().supportFragmentManager)
        }
        adapter.setOnItemClickListener(this)
        // Preloading takes the same path as the recycler's load-more listener, so both end in
        // presenter.loadMore.
        adapter.setOnPreloadListener {
            onLoadMore()
        }
        liveAdapter = adapter
        recyclerView.setAdapter(adapter)

        // The presenter exists only after first visibility, so earlier presenter calls through ?.
        // do nothing.
        val v2Presenter = RoomV2Presenter(this, 1)
        v2Presenter.fetchData(true)
        presenter = v2Presenter
    }

    override fun onUserVisible() {
        showContent()
        isPageVisible = true
        showTime = System.currentTimeMillis()
        Count.getInstance().onEvent("popular_event")

        Log.d("HotFragment","onUserVisible","onUserVisible")
    }

    override fun onUserInvisible() {
        isPageVisible = false
    }

    // Refetches with the true flag, as the first load does, then runs the constructor callback.
    override fun onRemuseLoad() {
        presenter?.fetchData(true)
        refreshCallback()
    }

    override fun onRefresh() {
        hintView?.showNothing()
        // Unlike onRemuseLoad, calls fetchData without an argument.
        presenter?.fetchData()
        refreshCallback()
    }

    override fun showLoading(type: Int) {
        binding.hintView.showLoading()
    }

    override fun hideLoading() {
        binding.hintView.showNothing()
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        recyclerView.setRefreshing(false)
        // The error view appears only when the list is empty, so rows already shown stay visible
        // after a failed page.
        if (liveAdapter.allData.isEmpty()) binding.hintView.showError()
    }

    override fun onItemClick(position: Int) {
        // A position past the end of the data returns without doing anything.
        val data = liveAdapter.allData.getOrNull(position) ?: return
        activity?.let {
            EventBus.getDefault().postSticky(RoomSourceEvent("180-hot"))
            // Passes 10001, the same number sent as page_id in onPause.
            LoginManager.instance.goRoom(it, data.roomId, 10001)
        }
    }

    override fun fetchedData(isRefresh: Boolean, result: RoomListResponse) {
        // loaded and loadTime feed the page_load stat that onPause sends.
        loaded = true
        loadTime = result.data.loadTime
        if (isRefresh) {
            parentRefreshLayout?.finishRefresh()
            liveAdapter.clear()
            AdapterItemManager.instance.clear(HotFragment::class.java.name)
        }
        val data = result.data

        // Repeats are removed before the extra item is inserted, so that item is never checked
        // against the registry.
        AdapterItemManager.instance.removeRepeat(HotFragment::class.java.name, data.list)
        if (isRefresh) {
            val item = LiveBean()
            item.itemType = 1
            // With more than three entries, those of itemType 3 are dropped; three or fewer are
            // kept as is. For example, 5 entries with one of type 3 leave 4, while 3 entries with
            // one of type 3 keep all 3.
            item.mOtherMap["data"] = if (data.itemInfoList.size > 3) data.itemInfoList.filter {
                it.itemType != 3
            } else data.itemInfoList

            // With more than six rooms, the full-width item goes at index 6, after the first three
            // rows of two; otherwise it goes last. For example, 10 rooms put it at 6, and 4 rooms
            // put it at 4.
            if (data.list.size > 6) data.list.add(6, item) else data.list.add(item)
        }
        liveAdapter.addAll(data.list)
        recyclerView.setRefreshing(false)
        // An empty nextUrl marks the last page.
        setNoMoreLayout(data.nextUrl.isEmpty())
    }

    override fun onLoadMore() {
        presenter?.loadMore()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
        AdapterItemManager.instance.unregister(HotFragment::class.java.name)
    }

    override fun onPause() {
        super.onPause()
        // Stay time is counted in whole seconds from the last onResume, which sets sTime.
        Count.getInstance().onEventV2("page_load", mapOf(
            "page_id" to 10001L,
            "page_load_state" to if (loaded) 1L else 0L,
            "page_load_time" to loadTime,
            "page_stay_time" to (System.currentTimeMillis() - sTime) / 1000
        ))
    }

    override fun onResume() {
        super.onResume()
        sTime = System.currentTimeMillis()
    }

    @SuppressLint("CheckResult")
    override fun fetBannerListResponse(response: RoomBannerResponse) {

    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentHotBinding {
        return FragmentHotBinding.inflate(inflater, container, false)
    }

    @Subscribe
    fun refreshTabEvent(refreshTabEvent: RefreshTabEvent) {
        // Only events naming this class act; all other events are ignored.
        if (refreshTabEvent.name == HotFragment::class.java.name) {
            binding.recyclerview.smoothScrollToPosition(0)
            // Scrolls to the top, then starts the activity's refresh layout after a 200 ms delay.
            parentRefreshLayout?.autoRefresh(200)
        }
    }

    // Looked up from the activity on each access; null when the fragment is detached or the
    // activity has no such view.
    val parentRefreshLayout: SmartRefreshLayout?
        get() = activity?.findViewById(R.id.smartRefreshLayout)

}
