/*
 * Shows a three-column grid of received gifts backed by a GiftWallViewModel shared with the host
 * activity. All setup waits until the fragment is first visible. It wires pull-to-refresh,
 * load-more and retry to the view model with the argument 1, installs the adapter, starts
 * collecting the received-gift flow into the grid and hint view, and only then asks for the first
 * refresh. A main-thread event handler patches a matching cached gift in place and redraws the
 * list.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutGiftWallListBinding
import `in`.lanrelin.liveher.event.GiftWallChangeEvent
import `in`.lanrelin.liveher.ui.act.giftwall.GiftWallListAdapter
import `in`.lanrelin.liveher.ui.act.giftwall.GiftWallViewModel
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.dialog.NamingGiftDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Grid list of the gifts received on the gift wall.
 */
class GiftWallListFragment : BaseViewBindingFragment<LayoutGiftWallListBinding>() {

    /**
     * Assigned only in onFirstUserVisible, so every member that reads it, including the event
     * handler, must run after that call.
     */
    lateinit var viewModel: GiftWallViewModel
    lateinit var adapter: GiftWallListAdapter

    companion object {
        fun newInstanse(): GiftWallListFragment {
            return GiftWallListFragment()
        }
    }

    override fun onCreateViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): LayoutGiftWallListBinding {
        return LayoutGiftWallListBinding.inflate(layoutInflater)
    }

    override fun onFirstUserVisible() {
        // Scoped to the activity, so this fragment sees the same view model instance as anything
        // else the activity hosts.
        viewModel = ViewModelProvider(requireActivity()).get(GiftWallViewModel::class.java)

        binding.recyclerview.apply {
            setRefreshListener {
                viewModel.refresh(1)
            }
            setLoadMoreListener { viewModel.loadMore(1) }
            setLayoutManager(GridLayoutManager(context, 3))
            GiftWallListAdapter().apply {
                onItemClick = { data, view ->
                    val uiState = viewModel.container.uiStateFlow.value
                    // Tapping does nothing while the ui state holds no user.
                    uiState.user?.let { user ->
                        if (data.sendUserUid.isNotEmpty()) {
                            NamingGiftDialog(
                                    requireContext(),
                                    data,
                                    user,
                                    viewModel.isSelf(),
                                    { }
                            ).show()
                        } else {
                            ToastUtil.showShortToast(R.string.gift_naming_desc)
                        }
                    }

                }
            }.also {
                // Kept in a field because the flow collectors and the event handler submit to and
                // refresh this same adapter.
                this@GiftWallListFragment.adapter = it
            }
            setAdapter(this@GiftWallListFragment.adapter)
            addOnScrollListener(GiftWallListScrollListener())
        }
        binding.hintView.apply {
            setHintText(getString(R.string.gift_no_date_desc))
            setHintSrcId(R.drawable.live_ic_no_gift)
            setOnTryAgainClick { viewModel.refresh(1, true) }
        }


        // Collection starts before the first refresh is requested.
        collectUiState(lifecycleScope)

        viewModel.refresh(1, true)
    }


    private fun collectUiState(scope: CoroutineScope) {
        val stateFlow = viewModel.mReceivedFlow
        scope.launch {
            // Only 0 and 1 are handled; any other loading value leaves the views unchanged.
            stateFlow.map { it.loading }.collect { loading ->
                // 0: loading finished, 1: loading in progress
                when (loading) {
                    0 -> {
                        binding.hintView.showNothing()
                        binding.recyclerview.setRefreshing(false)
                    }

                    1 -> binding.hintView.showLoading()
                }
            }
        }
        scope.launch {
            // States with a null list are skipped, so the grid keeps its previous rows until a
            // list arrives. An empty list switches the hint view to its no-gift hint.
            stateFlow.mapNotNull { it.list }.collect { list ->
                adapter.submitList(list.list)
                if (list.list.isNotEmpty()) {
                    binding.hintView.showNothing()

                } else {
                    binding.hintView.showHint()
                }
                // Passes the flag on so the swipe layout stops offering load-more once the last
                // page is reached.
                binding.recyclerview.swipeToRefresh.setNoMoreData(list.noMoreData)
            }
        }

        scope.launch {
            stateFlow.collectReceivedFlow(this@GiftWallListFragment)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNamingChange(event: GiftWallChangeEvent) {
        // TextUtils.equals also matches when both ids are null. Events for another aid are
        // ignored.
        if (TextUtils.equals(viewModel.aid, event.aid)) {
            // Only the first gift with this giftId is updated.
            val find = viewModel.mReceivedFlow.value.list?.list?.firstOrNull { it.giftId == event.gid }
            if (null != find) {
                find.remainNum = event.remainNum
                find.sendUserHead = event.sendUserHead
                find.sendUserName = event.sendUserName
                find.sendUserUid = event.sendUserUid
                find.sendUserMicUrl = event.sendUserMicUrl
                find.sendNum = event.sendNum
                find.gift_num = event.gift_num
                find.state = event.state
                // The items are changed in place and no new list is submitted, so every row is
                // rebound to show the new values.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
