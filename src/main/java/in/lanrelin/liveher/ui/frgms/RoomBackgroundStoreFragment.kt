/*
 * The store page of the room background dialog: a two-column, paged list of the backgrounds on
 * sale for the current room (RoomBackgroundViewModel's store list), each with a preview and a buy
 * button. The preview opens RoomBackgroundPreviewV2Dialog over all loaded items; buy asks for a
 * confirmation and then buys through the view model, whose BuyBgEvent updates the "mine" pages.
 * The room id comes from the activity-shared RoomViewModel.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentBackgroundMineSubBinding
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.live.newroom.adapter.RoomBackgroundListHolder
import `in`.lanrelin.liveher.model.response.Background
import `in`.lanrelin.liveher.ui.viewmodel.RoomBackgroundViewModel
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog
import `in`.lanrelin.liveher.widget.dialog.RoomBackgroundPreviewV2Dialog
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * Builds the store grid on first visibility and then feeds it from three collectors of the view
 * model's UI state: loading, list pages and toasts. onFirstUserVisible wires the views and starts
 * collecting before it sets roomId and type and asks for the first page, so listAdapter is set
 * before any page reaches a collector. The getStoreListByType flags differ by caller: the first
 * load and the retry pass (true, true), refresh passes (false, true) and load-more passes (false,
 * false). Every list holder shares one InnerItemOnclickListener for preview and buy.
 */
class RoomBackgroundStoreFragment : BaseViewBindingFragment<FragmentBackgroundMineSubBinding>() {

    companion object {
        fun newInstanse() = RoomBackgroundStoreFragment()
    }

    /**
     * Shared with the activity; only its current mRoomId is read, once, on first visibility.
     */
    private val roomViewModel by activityViewModels<RoomViewModel>()
    val viewModel by viewModels<RoomBackgroundViewModel>()
    /**
     * Set in init; the state collectors read it, so they have to start after init.
     */
    lateinit var listAdapter: RecyclerArrayAdapter<Background>
    /**
     * Created on the first blocking load (mLoadType 1), then reused; cleared in onDestroyView.
     */
    var loading: LoadingDialog? = null

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentBackgroundMineSubBinding.inflate(inflater, container, false)

    override fun onFirstUserVisible() {
        init(binding)
        collectUiState(lifecycleScope)
        // Reads the value at this moment rather than observing it, so a later change of the room
        // id does not reach this page.
        viewModel.roomId = roomViewModel.uiStateFlow.value.mRoomId
        viewModel.type = 0
        viewModel.getStoreListByType(true, true)
    }

    fun init(viewBinding: FragmentBackgroundMineSubBinding) {
        // The VIP tips of the "mine" pages have no place in the store.
        viewBinding.viewViewTips.isVisible = false
        viewBinding.viewViewOpen.isVisible = false
        viewBinding.viewRecycler.setLoadMoreListener {
            viewModel.getStoreListByType(false, false)
        }
        viewBinding.viewRecycler.setRefreshListener {
            viewModel.getStoreListByType(false, true)
        }
        // Two columns: each Background holder takes one cell.
        viewBinding.viewRecycler.setLayoutManager(GridLayoutManager(viewBinding.viewRecycler.context, 2))
        val listener = object : InnerItemOnclickListener<Background> {
            override fun innerClick(pos: Int, data: Background, v: View) {
                when (v.id) {
                    // The preview opens on the tapped position among all currently loaded items.
                    R.id.imgShow -> RoomBackgroundPreviewV2Dialog(requireContext(), listAdapter.allData, pos).show()
                    R.id.txtBuy -> confirmBuy(data)
                }
            }
        }
        listAdapter = object : RecyclerArrayAdapter<Background>(viewBinding.viewRecycler.context) {
            override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
                RoomBackgroundListHolder(parent, listener)
        }
        viewBinding.viewRecycler.setAdapter(listAdapter)
        viewBinding.viewHint.setHintText(getString(R.string.room_background_store_empty))
        // Retry repeats the first-load request.
        viewBinding.viewHint.setOnTryAgainClick {
            viewModel.getStoreListByType(true, true)
        }
    }

    /**
     * Only the dialog's confirm button buys; the price appears in the tip through its toString.
     */
    private fun confirmBuy(data: Background) {
        TipCommonDialog(
            requireContext(),
            content = getString(R.string.room_background_buy_tip, data.price.toString()),
            confirmText = getString(R.string.purchase),
            cancelText = getString(R.string.cancel),
            onConfirm = { viewModel.buyBackground(data) }
        ).show()
    }

    private fun collectUiState(scope: CoroutineScope) {
        scope.launch {
            // distinctUntilChanged drops an equal loading value, so an unrelated state change does
            // not show the hint or the dialog again.
            viewModel.uiStateFlow.mapNotNull { it.mLoading }.distinctUntilChanged().collect {
                if (it.mIsVisible) {
                    // Type 0 uses the page's hint view, type 1 a blocking dialog; any other type
                    // shows nothing.
                    when (it.mLoadType) {
                        0 -> binding.viewHint.showLoading()
                        1 -> {
                            if (loading == null) {
                                loading = LoadingDialog(requireContext(), getString(R.string.room_background_loading))
                            }
                            loading?.show()
                        }
                    }
                } else {
                    // When loading ends the hint follows the list, hint when empty and nothing
                    // otherwise, and the dialog, if one was ever created, is closed.
                    if (listAdapter.count == 0) binding.viewHint.showHint() else binding.viewHint.showNothing()
                    loading?.dismiss()
                }
            }
        }
        scope.launch {
            viewModel.uiStateFlow.mapNotNull { it.backgroundData }.distinctUntilChanged().collect { data ->
                if (data.isRefresh) listAdapter.clear()
                listAdapter.addAll(data.list)
                binding.viewRecycler.setRefreshing(false)
                // Load-more stops once the view model's nextUrl is empty.
                binding.viewRecycler.swipeToRefresh.setNoMoreData(viewModel.nextUrl.isEmpty())
                if (listAdapter.count == 0) binding.viewHint.showHint() else binding.viewHint.showNothing()
            }
        }
        scope.launch {
            viewModel.uiStateFlow.mapNotNull { it.mToast }.distinctUntilChanged().collect {
                // A toast can carry text, a resource id or both; each part present is shown.
                if (it.msg.isNotEmpty()) toastShort(it.msg)
                if (it.resId != 0) toastShort(it.resId)
            }
        }
    }

    override fun onDestroyView() {
        // Closing the dialog here keeps it from outliving the view.
        loading?.dismiss()
        loading = null
        super.onDestroyView()
    }
}
