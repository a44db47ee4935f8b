/*
 * Shows one searchable list of rooms or users, made up of a search-history row, hot-search entries
 * and search results, all driven by a SearchViewModel that the host activity shares. onCreate
 * reads the type argument and builds the adapter, whose callbacks write into the view model.
 * onCreateViewBinding connects pull-to-refresh and load-more to view model calls.
 * onFirstUserVisible starts collectors on mSearchFlow that rebuild the adapter and drive the
 * refresh widget. Item clicks open a home page or a room and log statistics.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.controller.LifecycleTaskController
import `in`.lanrelin.liveher.databinding.BaseCommonRecyclerViewBinding
import `in`.lanrelin.liveher.event.RoomSourceEvent
import `in`.lanrelin.liveher.expansion.putPfs
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.HotRoomSearchBean
import `in`.lanrelin.liveher.model.HotUserSearchBean
import `in`.lanrelin.liveher.model.SearchHistoryBean
import `in`.lanrelin.liveher.model.SearchHotTitleBean
import `in`.lanrelin.liveher.model.SearchUserBean
import `in`.lanrelin.liveher.model.response.RoomListBean
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.SearchAdapter
import `in`.lanrelin.liveher.ui.viewmodel.SearchViewModel
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SearchHistoryFragment : BaseViewBindingFragment<BaseCommonRecyclerViewBinding>(),
    RecyclerArrayAdapter.OnItemClickListener {

    /**
     * A value of 0 selects room lists and any other value selects user lists. onCreate sets it
     * from the arguments and falls back to 0 when there are none.
     */
    @JvmField
    var type = 0

    lateinit var mAdapter: SearchAdapter

    /**
     * Scoped to the activity, so a search word set outside this fragment still reaches the
     * collectors started in onFirstUserVisible.
     */
    private val mViewModel: SearchViewModel by activityViewModels()

    lateinit var mLifecycleTaskController: LifecycleTaskController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLifecycleTaskController = LifecycleTaskController(this)
        type = arguments?.getInt("type") ?: 0
        // Built in onCreate because it needs requireContext. Action id 0 clears history, 1 calls
        // count, and any other id is ignored. The last lambda lets the adapter read the current
        // search word.
        mAdapter = SearchAdapter(requireContext(), { actionId ->
            when (actionId) {
                0 -> {
                    mViewModel.clearHistory()
                }
                1 -> {
                    mViewModel.count()
                }
            }
        }, { clickKey ->
            mViewModel.mSearchFlow.update { it.copy(mSearchWord = clickKey) }
            mViewModel.fetchList(clickKey)
        }, { mViewModel.mSearchFlow.value.mSearchWord })
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BaseCommonRecyclerViewBinding {
        val binding = BaseCommonRecyclerViewBinding.inflate(LayoutInflater.from(requireContext()))
        binding.mRecyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        // An empty search word means the history view is showing, so history and hot searches are
        // reloaded. Otherwise the current search is fetched again without a loading indicator.
        binding.mRecyclerView.setRefreshListener { refreshLayout ->
            Log.e(
                TAG,
                "setRefreshListener",
                "it:${refreshLayout}, any:${mAdapter.allData.any { it is SearchHistoryBean }}"
            )
            if (mViewModel.mSearchFlow.value.mSearchWord.isEmpty()) {
                mViewModel.getHistoryList()
                mViewModel.fetchHotSearch(true)
            } else {
                mViewModel.fetchList(showLoading = false)
            }
        }
        mAdapter.setOnItemClickListener(this)
        binding.mRecyclerView.setAdapter(mAdapter)
        binding.mRecyclerView.setLoadMoreListener {
            mViewModel.loadMore()
        }
        return binding
    }

    override fun onFirstUserVisible() {
        val mSearchFlow = mViewModel.mSearchFlow
        // Each slice of the state gets its own child coroutine, so one collector never waits on
        // another. distinctUntilChanged delivers a slice only when it is not equal to the previous
        // value.
        lifecycleScope.launch {
            launch {
                mSearchFlow.map { it.mSearchHistoryData }.distinctUntilChanged().collect {
                    // A clear removes only the history row and keeps the other items. For example,
                    // [history, hotTitle, room1] becomes [hotTitle, room1].
                    if (it.mCleard) {
                        val i = mAdapter.allData.indexOfFirst {
                            it is SearchHistoryBean
                        }
                        if (i != -1) {
                            mAdapter.remove(i)
                        }
                    } else {
                        // This clears every item, including hot-search rows. Those rows return
                        // only when the hot-search slice emits a different value.
                        mAdapter.clear()
                        if (it.mSearchHistory.isNotEmpty()) {
                            mAdapter.addFirst(SearchHistoryBean(it.mSearchHistory))
                        }
                    }
                }
            }
            launch {
                mSearchFlow.mapNotNull { it.mHotSearchData }.distinctUntilChanged().collect {
                    if ((if (type == 0) it.hotRoomList else it.hotUserList).isNotEmpty()) {
                        // The title row serves as a marker, so hot entries are added only once
                        // while a title is already present.
                        val any = mAdapter.allData.any { it is SearchHotTitleBean }
                        if (!any) {
                            mAdapter.add(SearchHotTitleBean())
                            mAdapter.addAll(if (type == 0) it.hotRoomList else it.hotUserList)
                        }
                    }
                }
            }
            launch {
                mSearchFlow.mapNotNull { it.mSearchList }.distinctUntilChanged().collect {
                    // A refresh replaces the list. A non-refresh page is appended after the
                    // existing items.
                    if (it.isRefresh) {
                        mAdapter.clear()
                    }
                    mAdapter.addAll(if (type == 0) it.rooms else it.users)
                }
            }
            launch {
                mSearchFlow.mapNotNull { it.mLoadingState }.distinctUntilChanged().collect {
                    // Load type 1 ends the refresh animation and 2 ends the load-more animation,
                    // but only once the state is no longer visible. Other load types are ignored.
                    when (it.mLoadType) {
                        1 -> {
                            if (!it.isVisible) binding.mRecyclerView.getSwipeToRefresh().finishRefresh()
                        }
                        2 -> {
                            if (!it.isVisible) binding.mRecyclerView.getSwipeToRefresh()
                                .finishLoadMore()
                        }
                    }
                }
            }
            launch {
                mSearchFlow.mapNotNull { it.mLoadMore }.distinctUntilChanged().collect {
                    // Switches the load-more gesture on or off according to the view model's flag.
                    binding.mRecyclerView.getSwipeToRefresh().setEnableLoadMore(it)
                }
            }
            launch {
                mSearchFlow.mapNotNull { it.mNoMoreData }.distinctUntilChanged().collect {
                    Log.e(TAG, "mNoMoreData","value:$it")
                    // When true, the footer shows that no more pages exist.
                    binding.mRecyclerView.getSwipeToRefresh().setNoMoreData(it)
                }
            }
        }
    }

    /**
     * User items open a home page. Room items first post a sticky RoomSourceEvent, which EventBus
     * keeps for subscribers that register later, and then open the room. The final event is logged
     * for every click, including history and title rows.
     */
    override fun onItemClick(position: Int) {
        val item = mAdapter.getItem(position)
        if (item is SearchUserBean) {
            putPfs(" fromSceneUser", 1)
            LoginManager.getInstance().goHomePage(item.aid,99993)
        }else if (item is HotUserSearchBean) {
            LoginManager.getInstance().goHomePage(item.getAid(),99993)
        }else if(item is RoomListBean){
            putPfs(" fromSceneRoom", 1)
            Count.getInstance().onEvent("search_id_enterroom")
            EventBus.getDefault()
                .postSticky(RoomSourceEvent("100-0"))
            LoginManager.getInstance().goRoom(requireContext(),item.roomId, "")
        } else if (item is HotRoomSearchBean) {
            Count.getInstance().onEvent("search_id_enterroom")
            EventBus.getDefault()
                .postSticky(RoomSourceEvent("100-0"))
            LoginManager.getInstance().goRoom(requireContext(), item.roomId, "")
        }
        Count.getInstance().onEvent("search_list_click_event")
    }

    override fun onResume() {
        super.onResume()
        // Type 0 reports ps 100 and type 1 reports ps 101. Any other type reports nothing.
        when (type) {
            0 -> {
                Count.getInstance()
                    .onEventV2(
                        "app_page_display_detail", mapOf(
                            "target_type" to "1",
                            "target_act_type" to 100003,
                            "ps" to "100",
                            "scene" to "0-0",
                        )
                    )
            }
            1 -> {
                Count.getInstance()
                    .onEventV2(
                        "app_page_display_detail", mapOf(
                            "target_type" to "1",
                            "target_act_type" to 100003,
                            "ps" to "101",
                            "scene" to "0-0",
                        )
                    )
            }
        }
    }

    companion object {
        /**
         * The type is put into the arguments rather than a field, so it survives fragment
         * recreation and is read back in onCreate.
         */
        fun newInstanse(type: Int) = SearchHistoryFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }
}
