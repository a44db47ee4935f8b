/*
 * Shows a room's online new-user list, loading pages from the shared activity RoomViewModel and
 * rendering them through RoomOnlieNewUserAdapter. Setup waits until the fragment is first visible,
 * which builds the list, starts collecting uiStateFlow and requests the first page. Each state
 * emission either replaces or appends rows, so list contents come only from the flow while row
 * buttons change single items and then call the view model. On destroy the adapter's rows go back
 * to the view model.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentRoomOnlineUserBinding
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.live.newroom.adapter.RoomOnlieNewUserAdapter
import `in`.lanrelin.liveher.model.live.RoomOnlineUserBean
import `in`.lanrelin.liveher.widget.dialog.MicInviteDialog
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class RoomOnlineNewUserFragment constructor(private val itemClickListener: InnerItemOnclickListener<RoomOnlineUserBean>) :
    BaseViewBindingFragment<FragmentRoomOnlineUserBinding>(), RecyclerArrayAdapter.OnItemClickListener {

    lateinit var mAdapter: RoomOnlieNewUserAdapter

    /**
     * Scoped to the activity, so the list state survives this fragment and is shared with other
     * screens of the same room.
     */
    private val viewModel: RoomViewModel by activityViewModels()

    override fun onFirstUserVisible() {
        init(binding)
        collectUiState(lifecycleScope)
        // The loading hint appears only when the shared state holds no rows yet; cached rows stay
        // visible while the fetch runs.
        val mRoomOnlineUserData = viewModel.uiStateFlow.value.mRoomOnlineNewUserData
        if ((mRoomOnlineUserData?.list ?: emptyList()).isEmpty()) {
            loading()
        }
        viewModel.fetchOnlineNewUserList()
    }

    fun init(viewBinding: FragmentRoomOnlineUserBinding) {
        viewBinding.roomBottomUserList.recyclerView.isNestedScrollingEnabled = false
        viewBinding.roomBottomUserList.setLayoutManager(LinearLayoutManager(viewBinding.roomBottomUserList.context))
        // Pull-to-refresh calls the fetch with no argument, like the first load, while load-more
        // passes false.
        viewBinding.roomBottomUserList.setRefreshListener { viewModel.fetchOnlineNewUserList() }
        viewBinding.roomBottomUserList.setLoadMoreListener { viewModel.fetchOnlineNewUserList(false) }
        mAdapter = RoomOnlieNewUserAdapter(viewBinding.roomBottomUserList.context) { viewId, bean, pos ->
            if (R.id.iv_greet_entry == viewId) {
                // 点击打招呼
                val itemOld = mAdapter.allData.getOrNull(pos)
                // The row is changed before the request is sent, so the button updates at once
                // whatever the request's result.
                if (itemOld != null) {
                    itemOld.greetStatus = 1
                    mAdapter.update(itemOld, pos)
                }
                viewModel.sendGreetMsg(bean.aid, bean.name)
            } else if (R.id.iv_invite_mic == viewId) {
                // 点击邀请上麦
                MicInviteDialog(requireActivity(), bean.name, bean.head) {
                    val itemOld = mAdapter.allData.getOrNull(pos)
                    if (itemOld != null) {
                        itemOld.mInviteEnabled = false
                        mAdapter.update(itemOld, pos)
                    }
                    viewModel.inviteOrRemoveMic(bean.aid, 1)
                }.show()
            }
        }
        mAdapter.setOnItemClickListener(this)
        viewBinding.roomBottomUserList.setAdapter(mAdapter)
    }

    private fun collectUiState(scope: CoroutineScope) {
        scope.launch {
            // Null list data is skipped and equal consecutive states are ignored, so re-emitting
            // the same page does not add rows twice.
            viewModel.uiStateFlow.mapNotNull { it.mRoomOnlineNewUserData }
                .distinctUntilChanged()
                .collect {
                    if (isBindingInitSuccess()){
                        binding.roomBottomUserList.setRefreshing(false)
                        // A refresh clears the adapter first and picks the empty or hidden hint,
                        // while other pages are only appended.
                        if (it.isRefresh) {
                            mAdapter.clear()
                            if (it.list.isEmpty()){
                                binding.hintView.showHint()
                            }else{
                                binding.hintView.showNothing()
                            }
                        }
                        mAdapter.addAllWithoutRepeat(it.list)
                        // A next_page of 0 marks the last page and stops further load-more
                        // requests.
                        setNoMoreLayout(it.next_page == 0)

                    }
                }
        }
    }
    fun loading() {
        if (isBindingInitSuccess()) binding.hintView.showLoading()
    }

    fun setNoMoreLayout(no: Boolean) {
        if (isBindingInitSuccess()) binding.roomBottomUserList.swipeToRefresh.setNoMoreData(no)

    }

    override fun onItemClick(position: Int) {
        val data = mAdapter.allData.getOrNull(position)
        // Only rows with role_type 0 reach the outer listener; clicks on other rows do nothing.
        if (data != null && data.role_type == 0) {
            itemClickListener.innerClick(position, data, requireView())
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentRoomOnlineUserBinding {
        return FragmentRoomOnlineUserBinding.inflate(layoutInflater, container, false)

    }

    override fun onDestroy() {
        super.onDestroy()
        // mAdapter is set only in init, which runs on first visibility, so a fragment that was
        // never shown has nothing to hand back.
        if (this::mAdapter.isInitialized) {
            viewModel.destroyOnlineUser(1, mAdapter.allData)
        }
    }

}
