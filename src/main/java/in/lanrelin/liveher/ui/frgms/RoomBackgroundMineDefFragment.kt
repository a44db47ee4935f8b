/*
 * Shows one page of the user's own room backgrounds as a two-column list, chosen by the "type" and
 * "roomId" arguments that newInstanse stores. On first visibility it sets up the list and hint
 * views, starts collecting the view model's UI state, then passes the arguments to the view model
 * and asks for the first page. Three collectors drive the screen: loading state toggles the hint
 * view or a dialog, background data fills the adapter and paging state, and toast state shows
 * messages. Events handled in onEvent then update the loaded items in place, so lock and in-use
 * marks follow VIP activation, background changes and purchases without a reload.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentBackgroundMineSubBinding
import `in`.lanrelin.liveher.event.ActiveVipEvent
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.BuyBgEvent
import `in`.lanrelin.liveher.event.MineBackgroundChangeEvent
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.live.newroom.adapter.RoomBackgroundMineListAdapter
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.Background
import `in`.lanrelin.liveher.ui.viewmodel.RoomBackgroundViewModel
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog
import `in`.lanrelin.liveher.widget.dialog.RoomBackgroundPreviewV2Dialog
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class RoomBackgroundMineDefFragment : BaseViewBindingFragment<FragmentBackgroundMineSubBinding>() {
    /**
     * Set only in init, so onEvent checks isInitialized because events can arrive before the
     * fragment is first visible.
     */
    lateinit var listAdapter: RoomBackgroundMineListAdapter
    val viewModel by viewModels<RoomBackgroundViewModel>()
    /**
     * Created on the first dialog-type loading state and reused after that; it is dismissed
     * whenever loading turns invisible.
     */
    var loading: LoadingDialog? = null

    /**
     * Falls back to 0 without arguments; the code treats 1 (VIP tips and unlocking) and 2
     * (purchase insertion, hint text) differently.
     */
    val type: Int
        get() = arguments?.getInt("type", 0) ?: 0

    private val roomId: String
        get() = arguments?.getString("roomId") ?: ""

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentBackgroundMineSubBinding {
        return FragmentBackgroundMineSubBinding.inflate(inflater, container, false)
    }

    /**
     * Order matters: init must run before collectUiState because the collectors use listAdapter,
     * and roomId and type are set on the view model before the first request.
     */
    override fun onFirstUserVisible() {
        init(binding)
        collectUiState(lifecycleScope)
        viewModel.roomId = roomId
        viewModel.type = type
        viewModel.getMineListByType(true, true)
    }

    fun init(viewBinding: FragmentBackgroundMineSubBinding) {
        // Load more, refresh and the first load all call the same fetch with different flags; the
        // first load passes true for both.
        viewBinding.viewRecycler.setLoadMoreListener {
            viewModel.getMineListByType(false, false)
        }
        viewBinding.viewRecycler.setRefreshListener({
            viewModel.getMineListByType(false, true)
        })
        viewBinding.viewRecycler.setLayoutManager(GridLayoutManager(viewBinding.viewRecycler.context,2))
        listAdapter = RoomBackgroundMineListAdapter(viewBinding.viewRecycler.context, type,
            InnerItemOnclickListener<Background> { position, t, v ->
                // Item clicks: one view opens the preview, the other applies the background
                when(v.id){
                    R.id.imgShow ->{
                        // The preview gets every loaded item plus the clicked position, not just
                        // the single item.
                        RoomBackgroundPreviewV2Dialog(viewBinding.viewRecycler.context, listAdapter.allData, position).show()
                    }
                    R.id.imgPreview ->{
                        applyBackground(position, t!!, v)
                    }

                }
            })
        viewBinding.viewRecycler.setAdapter(listAdapter)
        viewBinding.viewViewOpen.setOnClickListenerDebounced {
            LoginManager.getInstance().goMyVIP(activity, 2)
        }
        // The hint text depends on type: type 2 gets one string and every other type gets the
        // other.
        binding.viewHint.setHintSrcId(2131233790)
        if (type ==2) {
            binding.viewHint.setHintText(getString(2131888243))
        }else{
            binding.viewHint.setHintText(getString(2131888237))
        }
    }

    /**
     * A locked item never reaches the view model; it only offers the VIP page. An item already in
     * use does nothing. List marks are not changed here; they change when a
     * MineBackgroundChangeEvent or BuyBgEvent arrives.
     */
    fun applyBackground(pos: Int, t: Background, v: View) {
        if(t.lock == 1){
            TipCommonDialog(requireContext(), getString(2131888235),
                cancelText = getString(2131886308),
                confirmText = getString(2131886324),
                onConfirm = {
                    LoginManager.getInstance().goMyVIP(activity, 2)
                }).show()
            return
        }
        if(t.isUsing != 1)
            viewModel.setBackground(t.bgId,t.bgUrl)
    }

    private fun collectUiState(scope: CoroutineScope) {
        scope.launch {
            // mapNotNull skips states without a loading model, and distinctUntilChanged drops
            // repeats of an equal value, so the same state is not handled twice.
            viewModel.uiStateFlow.mapNotNull {
                it.mLoading
            }.distinctUntilChanged()
                .collect { loadingUiModel ->
                    if (loadingUiModel.mIsVisible) {
                        // Load type 0 shows loading inside the hint view, type 1 shows a modal
                        // dialog, and any other value shows nothing.
                        when (loadingUiModel.mLoadType) {
                            0 -> {
                                binding.viewHint.showLoading()
                            }

                            1 -> {
                                if (loading == null) {
                                    loading = LoadingDialog(requireContext(), getString(2131887189))
                                }
                                loading?.show()
                            }
                        }
                    } else {
                        // When loading ends, an empty adapter shows the empty hint and a non-empty
                        // one hides it.
                        if(listAdapter.count == 0){
                            binding.viewHint.showHint()
                        }else{
                            binding.viewHint.showNothing()
                        }
                        loading?.dismiss()
                    }
                }
        }
        scope.launch {
            viewModel.uiStateFlow.mapNotNull {
                it.backgroundData
            }.distinctUntilChanged()
                .collect { data ->
                    if(data.isRefresh){
                        listAdapter.clear()
                    }
                    // Tips show only on type 1 with vip below 2: vip 1 shows them, vip 2 hides
                    // them.
                    binding.viewViewTips.isVisible =  (data.vip < 2 && type == 1)
                    listAdapter.addAll(data.list)
                    binding.viewRecycler.setRefreshing(false)
                    // An empty nextUrl means there is no further page, so more data is marked as
                    // unavailable.
                    binding.viewRecycler.swipeToRefresh.setNoMoreData(viewModel.nextUrl.isEmpty())
                    if (listAdapter.count == 0){
                        binding.viewHint.showHint()
                    }else{
                        binding.viewHint.showNothing()
                    }
                }
        }
        scope.launch {
            viewModel.uiStateFlow.mapNotNull {
                it.mToast
            }.distinctUntilChanged()
                .collect {
                    // A toast model can carry both a message and a resource id; each one that is
                    // set is shown, so two toasts can appear.
                    if(it.msg.isNotEmpty()){
                        toastShort(it.msg)
                    }
                    if(it.resId != 0){
                        toastShort(it.resId)
                    }
                }
        }
    }

    override fun onEvent(baseEvent: BaseEvent) {
        if (baseEvent is ActiveVipEvent) {
            // Only type 1 reacts. A vip of 2 or more unlocks every loaded item, while a lower vip
            // keeps the locks but still refreshes the list and hides the tips.
            if (type == 1 && ::listAdapter.isInitialized) {
                if (baseEvent.vip >= 2) {
                    listAdapter.allData.forEach { data ->
                        data.lock = 0
                    }
                }
                listAdapter.notifyDataSetChanged()
                binding.viewViewTips.isVisible = false
            }
        } else if (baseEvent is MineBackgroundChangeEvent) {
            if (::listAdapter.isInitialized) {
                listAdapter.allData.forEach {
                    // Every item whose bgId equals the event's using value is marked in use, and
                    // all others are cleared.
                    it.isUsing = if (it.bgId == baseEvent.using) 1 else 0
                }
                listAdapter.notifyDataSetChanged()
            }
        } else if (baseEvent is BuyBgEvent) {
            if (::listAdapter.isInitialized) {
                // For type 2, the bought background becomes the in-use item. If it is not loaded
                // yet, it is inserted at the top; otherwise the loaded item is marked. The hint is
                // hidden because the list is now non-empty. Other types only clear every in-use
                // mark.
                if (type == 2) {
                    listAdapter.allData.forEach {
                        it.isUsing = 0
                    }
                    val bg = listAdapter.allData.find {
                        it.bgId == baseEvent.bean.bgId
                    }
                    if (bg == null) {
                        baseEvent.bean.isUsing = 1
                        listAdapter.add(baseEvent.bean, 0)
                    } else {
                        bg.isUsing = 1
                        listAdapter.notifyDataSetChanged()
                    }
                    binding.viewHint.showNothing()
                } else {
                    listAdapter.allData.forEach {
                        it.isUsing = 0
                    }
                    listAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        /**
         * Stores id as "type" and roomId under the keys that the type and roomId getters read
         * back.
         */
        fun newInstanse(id: Int, roomId: String): RoomBackgroundMineDefFragment {
            val fragment = RoomBackgroundMineDefFragment()
            val bundle = Bundle()
            bundle.putInt("type", id)
            bundle.putString("roomId", roomId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
