/*
 * Shows a room's online users in a refreshable, paged list, grouped by role with a header row
 * before each group. On first visibility it sets up the list, starts collecting the
 * activity-scoped view model's UI state, shows a loading hint if no users are cached yet, and
 * requests data. Each emitted page is merged into the adapter, and a refresh page clears the list
 * and the header flags first. Clicks on user rows go to the listener given in the constructor, and
 * on destruction the adapter's rows are handed back to the view model.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.databinding.FragmentRoomOnlineUserBinding
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.live.newroom.adapter.RoomOnlieUserDetailAdapter
import `in`.lanrelin.liveher.model.live.RoomOnlineUserBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class RoomOnlineUserFragment(val itemClickListener: InnerItemOnclickListener<RoomOnlineUserBean>) : BaseViewBindingFragment<FragmentRoomOnlineUserBinding>(),RecyclerArrayAdapter.OnItemClickListener {
   private val viewModel by activityViewModels<RoomViewModel>()

    private var mAdapter: RoomOnlieUserDetailAdapter? = null


    /**
     * The order matters: the adapter must exist before collection starts, because each emission is
     * applied to mAdapter, and the cached value is checked before the fetch is issued.
     */
    override fun onFirstUserVisible() {
        init(binding)
        collectUiState(lifecycleScope)
        val userData = viewModel.uiStateFlow.value.mRoomOnlineDetailUserData
        // Null data counts as empty, so the loading hint shows when nothing has been received yet.
        if((userData?.list ?: emptyList()).isEmpty()) {
            loading()
        }
        viewModel.fetchOnlineUserDetailList()
    }


    private  fun init(binding: FragmentRoomOnlineUserBinding){
        binding.roomBottomUserList.run {
            recyclerView.isNestedScrollingEnabled=false
            setLayoutManager(LinearLayoutManager(context))
            // Pull-to-refresh uses the fetch's default argument and load-more passes false; the
            // results of both arrive through collectUiState, not through these callbacks.
            setRefreshListener {
                viewModel.fetchOnlineUserDetailList()
            }
            setLoadMoreListener{
                viewModel.fetchOnlineUserDetailList(false)
            }
            mAdapter = RoomOnlieUserDetailAdapter(context)
            mAdapter?.let {
                it.setOnItemClickListener(this@RoomOnlineUserFragment)
            }
            adapter=mAdapter
        }
    }



    /**
     * These flags persist across pages, so a role group that spans several pages gets only one
     * header; only a refresh emission clears them.
     */
    private var isOwnerTitle = false
    private var isAdminTitle = false
    private var isMemberTitle = false
    private var isVistorTitle = false

    private fun collectUiState(scope: CoroutineScope) {
        val uiStateFlow=viewModel.uiStateFlow
        scope.launch {
            // distinctUntilChanged skips an emission equal to the previous one, so the same page
            // is not merged twice in a row.
            uiStateFlow.onlineUserDataFlow().distinctUntilChanged().collect {
                if(isBindingInitSuccess()) {
                    binding.roomBottomUserList.setRefreshing(false)
                    if(it.isRefresh){
                        isOwnerTitle = false
                        isAdminTitle = false
                        isMemberTitle = false
                        isVistorTitle = false
                        mAdapter?.clear()
                        binding.hintView.showNothing()
                    }
                    mAdapter?.run {
                        // Insert a header item before the first user of each role group
                        var list = mutableListOf<RoomOnlineUserBean>()
                        it.list.forEach {
                            // Role 0, or role 1 with viceHost 1, goes under header type 1; other
                            // role 1 goes under 2; role 2 under 4; role 3 under 3. Any other role
                            // gets no header but is still added. Example: the page [role 3, role
                            // 3, role 0] becomes [header 3, user, user, header 1, user].
                            if (it.role == 0 || (it.role == 1 && it.viceHost == 1)) {
                                if (!isOwnerTitle) {
                                    isOwnerTitle = true
                                    list.add(RoomOnlineUserBean().apply {
                                        this.role_type = 1
                                    })

                                }
                            } else if (it.role == 1 && it.viceHost != 1) {
                                if (!isAdminTitle) {
                                    isAdminTitle = true
                                    list.add(RoomOnlineUserBean().apply {
                                        this.role_type = 2
                                    })

                                }
                            } else if (it.role == 2) {
                                if (!isVistorTitle) {
                                    isVistorTitle = true
                                    list.add(RoomOnlineUserBean().apply {
                                        this.role_type = 4
                                    })
                                }
                            } else if (it.role == 3) {
                                if (!isMemberTitle) {
                                    isMemberTitle = true
                                    list.add(RoomOnlineUserBean().apply {
                                        this.role_type = 3
                                    })
                                }
                            }
                            list.add(it)
                        }
                        this.addAllWithoutRepeat(list)
                    }
                    // A next_page of 0 marks the last page and turns off further load-more.
                    setNoMoreLayout(it.next_page==0)
                }
            }
        }
    }

    /**
     * Guarded so that a call made before the view binding exists does nothing.
     */
    fun loading() {
        if (isBindingInitSuccess()) {
            binding.hintView.showLoading()
        }
    }

     internal fun setNoMoreLayout(noMore:Boolean){
        if(isBindingInitSuccess()){
            binding.roomBottomUserList.swipeToRefresh.setNoMoreData(noMore)
        }

    }

    /**
     * The position counts header rows too. Only rows whose role_type is 0 are forwarded, so clicks
     * on the headers built above, which have types 1 to 4, are ignored.
     */
    override fun onItemClick(position: Int) {
        mAdapter?.run {
            getAllData()?.getOrNull(position)?.let {
                if(it.role_type ==0) {
                    itemClickListener.innerClick(position, it, requireView())
                }
            }
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentRoomOnlineUserBinding =FragmentRoomOnlineUserBinding.inflate(layoutInflater, container, false)


    override fun onDestroy() {
        super.onDestroy()
        // This passes every adapter row, headers included, or an empty list if the adapter was
        // never created.
        viewModel.destroyOnlineUser(0,mAdapter?.allData ?: emptyList())
    }
}

/**
 * Maps each UI state to its online-user detail and drops states where that detail is null.
 */
private fun Flow<RoomViewModel.UiState>.onlineUserDataFlow() = mapNotNull { it.mRoomOnlineDetailUserData }
