/*
 * Shows a dialog listing a game room's online users, backed by a view model shared with the host
 * activity. initView gives the view model the room id and wires pull-to-refresh and load-more to
 * it. It installs an adapter whose row clicks post an info-card event, then starts collectors
 * before asking for the first page. collectUI turns separate fields of the user state flow into
 * adapter, hint-view and refresh-indicator updates. When a game view model exists, it also keeps
 * the toolbar title in step with the online count.
 */
package `in`.lanrelin.liveher.dialog

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.expansion.strV
import `in`.lanrelin.liveher.live.newroom.YSGameViewModelExt
import `in`.lanrelin.liveher.model.live.RoomOnlineUserBean
import `in`.lanrelin.liveher.ui.adapter.CommonAdapter
import `in`.lanrelin.liveher.ui.holder.GameUserListHolder
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.viewmodel.GameUserViewModel
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class GameRoomUserListDialog(private val roomId:String) :CommonListDialog<RoomOnlineUserBean>(){

    /**
     * Scoped to the activity, so this dialog shares the same instance, and its paging state, with
     * other fragments of that activity.
     */
    val mViewModel : GameUserViewModel by activityViewModels()

    override fun getDialogHeight(): Int {
        // Uses 80% of the screen height, so a 2000 px screen gives a 1600 px dialog.
        return (ScreenUtils.getScreenHeight()*0.8f).toInt()
    }

    override fun initView() {
        // The room id is set before any fetch so that every request targets this room.
        mViewModel.roomId = roomId
        binding.mToolbar.apply {
            // The count shows "0" until the online-count flow emits.
            setTitle(R.string.fmt_room_user_cnt.strV("0"))
            setBackIcon(0)
        }

        binding.mEasyRecyclerView.setRefreshListener {
            mViewModel.fetchDetail(true)
        }
        binding.mEasyRecyclerView.setLoadMoreListener {
            mViewModel.loadMore()
        }
        binding.mEasyRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.mEasyRecyclerView.setAdapter(object : CommonAdapter<RoomOnlineUserBean>(requireActivity() as AppCompatActivity){
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int,
                context: Context
            ): BaseViewHolder<RoomOnlineUserBean> = GameUserListHolder(context,parent)
        }.also {
            mAdapter = it
            // getOrNull skips positions outside the current data, so a click on a stale row posts
            // nothing.
            it.setOnItemClickListener { position ->
                it.allData?.getOrNull(position)?.let { bean ->
                    EventBus.getDefault().post(OpenInfoCardEvent().apply {
                        aid = bean.aid
                        name = bean.name
                        head = bean.head
                    })
                }
            }
        })
        val scope = lifecycleScope
        // Collectors are launched before the first fetch.
        collectUI(scope)
        mViewModel.fetchDetail(false)
    }



    private fun collectUI(scope: LifecycleCoroutineScope){
        mViewModel.mUserFlowModel.apply {
            // A refreshed page replaces the list, a loaded page is appended
            scope.launch { map { it.refreshList }.distinctUntilChanged().collect {
                // Because of distinctUntilChanged, an equal list emitted again does not clear and
                // refill the adapter.
                mAdapter?.clear()
                mAdapter?.addAll(it)
            } }
            scope.launch { map { it.moreList }.distinctUntilChanged().collect {
                mAdapter?.addAll(it)
            } }
            scope.launch { map { it.loadStatus }.distinctUntilChanged().collect {
                binding.mHintView.showByStatus(it)
            } }
            scope.launch { map { it.refreshFinish }.distinctUntilChanged().collect {
                binding.mEasyRecyclerView.setRefreshing(false)
            } }
            scope.launch { map { it.loadMoreFinish }.distinctUntilChanged().collect {
                binding.mEasyRecyclerView.setRefreshing(false)
            } }
            // nextPage is not deduplicated, so every emission re-applies the footer, and an empty
            // value shows the no-more layout.
            scope.launch { map { it.nextPage }.collect {
                binding.mEasyRecyclerView.setNoMoreLayout(it.isEmpty())
            } }
        }

        // Checked only once, when the view is set up; if no game view model exists then, the title
        // stays at "0".
        if (YSGameViewModelExt.hasViewModel()){
            YSGameViewModelExt.liveViewModels._uiStateFlow.apply {
                scope.launch { map { it.onlineCount }.distinctUntilChanged().collect {
                    binding.mToolbar.setTitle(R.string.fmt_room_user_cnt.strV(it.toString()))
                } }
            }
        }
    }

}
