/*
 * Shows a paged list of rooms and opens a room when a row is tapped. Setup waits until the
 * fragment is first visible. At that point the recycler and adapter are wired, and coroutines on
 * the lifecycle scope follow single fields of the view model's mChatFlow state, pushing each
 * change into the views. Data is first requested in onViewCreated, reloaded from page one by
 * onRefresh and extended by onLoadMore. AdapterItemManager keeps items under this class name from
 * first visibility until onDestroy, so repeated rooms can be dropped.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import `in`.lanrelin.liveher.EasyRecyclerBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentNewBinding
import `in`.lanrelin.liveher.event.RefreshTabEvent
import `in`.lanrelin.liveher.event.RoomSourceEvent
import `in`.lanrelin.liveher.expansion.mAdapter
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.RoomBannerResponse
import `in`.lanrelin.liveher.model.response.RoomListBean
import `in`.lanrelin.liveher.model.response.RoomListResponse
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.ui.adapter.AdapterItemManager
import `in`.lanrelin.liveher.ui.adapter.PopularRoomAdapter
import `in`.lanrelin.liveher.ui.interfaces.RoomPopularInterface
import `in`.lanrelin.liveher.ui.viewmodel.PopularNewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NewFragment:
    EasyRecyclerBindingFragment<FragmentNewBinding>(),
    RoomPopularInterface {

    val mViewModel: PopularNewViewModel by viewModels()

    private fun showContent() {
        // Returns early so visibility is only written when it changes, since both visibility
        // callbacks call this.
        if (binding.root.visibility == View.VISIBLE) return
        binding.root.visibility = View.VISIBLE
    }

    @SuppressLint("CheckResult")
    override fun onFirstUserVisible() {
        showContent()

        // The same class-name key is later cleared and filtered in fetchedData and unregistered in
        // onDestroy.
        AdapterItemManager.instance.register(NewFragment::class.java.name)

        val linearLayoutManager = LinearLayoutManager(requireContext())

        binding.recyclerview.swipeToRefresh.setEnableOverScrollDrag(false)
        binding.recyclerview.setLoadMoreListener(this)
        binding.recyclerview.setLayoutManager(linearLayoutManager)

        val adapter = PopularRoomAdapter(requireContext()).apply {
            // Preloading asks for the next page through the same path as the recycler's own
            // load-more listener.
            setOnPreloadListener {
                onLoadMore()
            }
            setOnItemClickListener { position: Int ->
                allData.getOrNull(position)?.let {
                    // The event is posted sticky before goRoom, so EventBus keeps it for
                    // subscribers that register after the room opens.
                    EventBus.getDefault()
                        .postSticky(RoomSourceEvent("180-recommend"))
                    LoginManager.getInstance().goRoom(requireContext(), it.roomId)
                }
            }
        }
        binding.recyclerview.setAdapter(adapter)

        // Collection starts only after the adapter is set, because the list collectors skip their
        // work when mAdapter is null.
        lifecycleScope.collectUiState()
    }

    // Each coroutine follows one field of the UI state and updates the matching view.
    private fun CoroutineScope.collectUiState() {
        mViewModel.mChatFlow.run {
            launch {
                map { it.nextUrl }.distinctUntilChanged().collect {
                    // An empty loadMoreUrl means there is no further page. After onRefresh sets it
                    // to "1", the length is 1, so the no-more layout is hidden.
                    binding.recyclerview.setNoMoreLayout(it.length == 0)
                }
            }
            launch {
                // The value itself is ignored. Because of distinctUntilChanged, refreshFinished
                // must take a new value each time for the parent spinner to stop.
                map { it.refreshStatus }.distinctUntilChanged().collect {
                    getParentRefreshLayout()?.finishRefresh()
                }
            }
            launch {
                map { it.loadMoreStatus }.distinctUntilChanged().collect {
                    // Zero counts as not finished, so the load-more footer stays until a nonzero
                    // value arrives.
                    if (it != 0) {
                        binding.recyclerview.swipeToRefresh.finishLoadMore()
                    }
                }
            }
            launch {
                map { it.list }.distinctUntilChanged().collect { list ->
                    binding.recyclerview.mAdapter?.apply {
                        // A new full list replaces the rows, unlike loadMore below, which only
                        // appends.
                        clear()
                        addAllWithoutRepeat(list)
                    }
                }
            }
            launch {
                map { it.loadingStatus }.distinctUntilChanged().collect {
                    binding.hintView.showByStatus(it)
                }
            }
            launch {
                map { it.loadMore }.distinctUntilChanged().collect {
                    binding.recyclerview.mAdapter?.addAllWithoutRepeat(it)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first request passes true, while onRefresh passes false. The view model decides what
        // the flag changes.
        onRemuseLoad()
    }

    override fun onUserVisible() {
        showContent()
    }

    override fun onRemuseLoad() {
        mViewModel.requestData(true)
    }

    override fun onRefresh() {
        // Reset the paging url before reloading from the first page
        mViewModel.mChatFlow.update {
            it.copy(nextUrl = "1")
        }
        // Clears any error or loading hint before the reload starts.
        hintView?.showNothing()
        mViewModel.requestData(false)
    }

    override fun showLoading(type: Int) {
        binding.hintView.showLoading()
    }

    override fun hideLoading() {
        binding.hintView.showNothing()
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        recyclerView.setRefreshing(false)

        val data = recyclerView.mAdapter?.allData
        // The error hint appears only when no rows are shown, so a failed refresh leaves earlier
        // rows in place.
        if (!data.isNullOrEmpty()) return
        binding.hintView.showError()
    }


    //热门列表数据返回
    override fun fetchedData(isRefresh: Boolean, result: RoomListResponse) {

        // On refresh, both the adapter and the manager's record are emptied, so rooms from the
        // previous load are not treated as repeats.
        if (isRefresh) recyclerView.mAdapter?.clear().also {
            AdapterItemManager.instance.clear(NewFragment::class.java.name)
        }

        val data = result.data

        // Repeats are filtered before addAll, so only rooms new under this key reach the adapter.
        AdapterItemManager.instance.removeRepeat(NewFragment::class.java.name, data.list)

        recyclerView.mAdapter?.addAll(data.list)

        recyclerView.setRefreshing(false)

        setNoMoreLayout(data.nextUrl.length == 0)
    }

    override fun onLoadMore() {
        mViewModel.loadMore()
    }



    override fun onItemClick(position: Int) {
        // Taps through the interface check the item type and pass 10001 to goRoom. If the activity
        // is gone, nothing happens.
        val item = recyclerView.mAdapter?.allData?.getOrNull(position)
        if (item is RoomListBean) {
            activity?.let { context ->
                LoginManager.getInstance().goRoom(
                    context,
                    item.roomId,
                    10001
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        AdapterItemManager.instance.unregister(NewFragment::class.java.name)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentNewBinding {
        // attachToParent is false because the fragment machinery adds the returned root view
        // itself.
        return FragmentNewBinding.inflate(inflater, container, false)
    }

    @Subscribe
    fun refreshTabEvent(refreshTabEvent: RefreshTabEvent) {
        // Every tab receives this event, and only the one whose class name matches reacts.
        if (refreshTabEvent.name == NewFragment::class.java.name) {
            binding.recyclerview.smoothScrollToPosition(0)
            // Scrolls to the top, then starts the parent's refresh after a 200 ms delay.
            getParentRefreshLayout()?.autoRefresh(200)
        }
    }

    private fun getParentRefreshLayout(): SmartRefreshLayout? {
        // Looks up the view in the hosting activity, so the result is null when the fragment is
        // detached or no view has that id.
        return activity?.findViewById(R.id.smartRefreshLayout)
    }

    @SuppressLint("CheckResult")
    override fun fetBannerListResponse(response: RoomBannerResponse) {
    }

    companion object
}
