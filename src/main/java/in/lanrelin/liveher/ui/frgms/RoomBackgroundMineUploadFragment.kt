/*
 * Shows the user's own uploaded room backgrounds in a two-column list that supports
 * pull-to-refresh and load-more, and lets the user apply, preview, delete or upload a background.
 * On first visibility it binds the views and starts collecting the view model's state flow. It
 * then copies the `type` and `roomId` arguments into RoomBackgroundViewModel and requests the
 * first page. Each part of the UI state is collected in its own coroutine behind
 * `distinctUntilChanged`, so a part only triggers UI work when its value changes. Events arriving
 * through `onEvent` edit the adapter's items in place, and uploads go through the activity-scoped
 * RoomViewModel.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentBackgroundMineUploadBinding
import `in`.lanrelin.liveher.event.ActiveVipEvent
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.MineBackgroundChangeEvent
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.live.newroom.adapter.RoomBackgroundMineListAdapter
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.Background
import `in`.lanrelin.liveher.model.response.UploadThemeBean
import `in`.lanrelin.liveher.ui.viewmodel.RoomBackgroundViewModel
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog
import `in`.lanrelin.liveher.widget.dialog.RadioResult
import `in`.lanrelin.liveher.widget.dialog.RoomBackgroundOptDialog
import `in`.lanrelin.liveher.widget.dialog.RoomBackgroundPreviewV2Dialog
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class RoomBackgroundMineUploadFragment :
    BaseViewBindingFragment<FragmentBackgroundMineUploadBinding>() {

    /**
     * Scoped to this fragment, while `roomModel` is shared with the host activity and its other
     * fragments.
     */
    val viewModel by viewModels<RoomBackgroundViewModel>()
    val roomModel by activityViewModels<RoomViewModel>()
    /**
     * Falls back to 0 when there are no arguments or the key is absent.
     */
    private val type: Int
        get() = arguments?.getInt("type", 0)?:0

    /**
     * Falls back to an empty string when there are no arguments or the key is absent.
     */
    private val roomId: String
        get() = arguments?.getString("roomId") ?: ""

    /**
     * Assigned in `init`; `onEvent` checks `isInitialized` because events can arrive before the
     * fragment is first shown.
     */
    lateinit var listAdapter: RoomBackgroundMineListAdapter
    /**
     * The collectors are launched and the view model fields are set before the first request. The
     * first argument is true only for this initial load, and the second is true here and on
     * refresh but false on load-more.
     */
    override fun onFirstUserVisible() {
            binding.init()
            collectUiState(viewLifecycleOwner.lifecycleScope)
            viewModel.roomId = roomId
            viewModel.type = type
            viewModel.getMineListByType(true, true)
    }

    fun FragmentBackgroundMineUploadBinding.init() {
        viewRecycler.setLoadMoreListener {
            viewModel.getMineListByType(false, false)
        }
        viewRecycler.setRefreshListener {
            viewModel.getMineListByType(false, true)
        }
        // Two items per row.
        viewRecycler.setLayoutManager(GridLayoutManager(viewRecycler.context, 2))
        listAdapter = RoomBackgroundMineListAdapter(
            viewRecycler.context,
            type,
            InnerItemOnclickListener { pos, t: Background, v ->
                when (v.id) {
                    R.id.imgPreview -> {
                        applyBackground(pos, t, v)
                    }

                    R.id.imgMenu -> {
                        // Option 0 previews all loaded items starting at the tapped position, and
                        // option 1 asks for delete confirmation.
                        RoomBackgroundOptDialog(requireActivity(), object : RadioResult {
                            override fun onRadioResult(which: Int) {
                                when (which) {
                                    0 -> {
                                        RoomBackgroundPreviewV2Dialog(
                                            viewRecycler.context,
                                            listAdapter.allData,
                                            pos
                                        ).show()
                                    }

                                    1 -> {
                                        TipCommonDialog(
                                            requireContext(),
                                            getString(R.string.string1539),
                                            null,
                                            null,
                                            null,
                                            getString(R.string.string_delete),
                                            getString(R.string.string_confirm),
                                            R.drawable.icon_delete_dias_dilalog,
                                            false,
                                            {
                                                // Only sends the request; the row is removed when
                                                // the `mDelete` state later emits this `bgId`.
                                                viewModel.deleteBackground(t.bgId)
                                            },
                                            null
                                        ).show()
                                    }
                                }
                            }
                        }).show()
                    }
                }
            }
        )
        viewRecycler.adapter = listAdapter
        // Opens the VIP page with the same argument (4) used by every VIP prompt in this fragment.
        viewViewOpen.setOnClickListenerDebounced {
            LoginManager.getInstance().goMyVIP(activity, 4)
        }

        viewUpload.setOnClickListenerDebounced {
            // Uploading is gated by the shared room model. When it is allowed, the result of
            // `uploadCheck` comes back through the `upLoadCheck` state, which opens the photo
            // picker.
            if (roomModel.canUploadNow()) {
                viewModel.uploadCheck()
            } else {
                ToastUtil.showShortToast(R.string.string_not_upload_tip)
            }
        }
    }

    /**
     * Locked items (`lock == 1`) only show a VIP prompt. Unlocked items call `setBackground` only
     * when not already in use, so tapping the current background sends no request.
     */
    private fun applyBackground(pos: Int, t: Background, v: View) {
        if (t.lock == 1) {
            TipCommonDialog(
                requireContext(),
                getString(R.string.string1540),
                null,
                null,
                null,
                getString(R.string.string1024),
                getString(R.string.string_confirm),
                0,
                false,
                {
                    LoginManager.getInstance().goMyVIP(activity, 4)
                },
                null
            ).show()
        } else {
            if (t.isUsing != 1) {
                viewModel.setBackground(t.bgId, t.bgUrl)
            }
        }
    }

    private fun collectUiState(scope: CoroutineScope) {
        val listFlow = viewModel.uiStateFlow
        scope.launch {
            // While visible, `mLoadType` 0 shows the pull-refresh spinner and 1 shows a modal
            // LoadingDialog; any other type shows nothing. Hiding always clears both, whichever
            // type started the loading.
            listFlow.mapNotNull { it.mLoading }.distinctUntilChanged().collect {
                if (it.mIsVisible) {
                    when (it.mLoadType) {
                        0 -> {
                            binding.viewRecycler.isRefreshing = true
                        }
                        1 -> {
                            // The dialog is created once and reused for later loading states.
                            if (loading == null) {
                                loading = LoadingDialog(requireContext(), getString(R.string.string_loading))
                            }
                            loading?.show()
                        }
                    }
                } else {
                    binding.viewRecycler.isRefreshing = false
                    loading?.dismiss()
                }
            }
        }
        scope.launch {
            // A refresh replaces the list, and other pages append. For example, a refresh with 3
            // items and `vip` 2 leaves exactly those 3 rows, shows the tips banner, hides the
            // empty hint, and marks no-more-data if `nextUrl` is empty.
            listFlow.mapNotNull { it.backgroundData }.distinctUntilChanged().collect {
                if (it.isRefresh) {
                    listAdapter.clear()
                }
                listAdapter.addAll(it.list)
                // The tips banner stays visible below VIP level 4.
                binding.viewViewTips.setVisibility(if (it.vip < 4) View.VISIBLE else View.GONE)
                binding.viewRecycler.isRefreshing = false
                binding.viewRecycler.swipeToRefresh.setNoMoreData(viewModel.nextUrl.isEmpty())
                if (listAdapter.count == 0) {
                    binding.viewHint.setVisibility(View.VISIBLE)
                } else {
                    binding.viewHint.setVisibility(View.GONE)
                }
            }
        }
        scope.launch {
            // Both fields are checked independently, so a state carrying a message and a resource
            // id shows two toasts.
            listFlow.mapNotNull { it.mToast }.distinctUntilChanged().collect {
                if (it.msg.isNotEmpty()) toastShort(it.msg)
                if (it.resId != 0) toastShort(it.resId)
            }
        }
        scope.launch {
            listFlow.mapNotNull { it.upLoadCheck }.distinctUntilChanged().collect {
                if (it.show) showPhotoSelect()
            }
        }
        scope.launch {

            listFlow.mapNotNull { it.mDialog }.distinctUntilChanged().collect {
                // Only code 60 gets the VIP prompt; every other code is ignored here.
                if (it.code == 60) {
                    TipCommonDialog(
                        requireContext(),
                        getString(R.string.string1540),
                        null,
                        null,
                        null,
                        getString(R.string.string1024),
                        getString(R.string.string_confirm),
                        0,
                        false,
                        {
                            LoginManager.getInstance()
                                .goMyVIP(activity, 4)
                        },
                        null
                    ).show()
                }
            }
        }
        scope.launch {
            listFlow.mapNotNull { it.mDelete }.distinctUntilChanged().collect {
                // Rows are matched by `bgId`. If none matches, nothing is removed, but the empty
                // hint is still recomputed.
                val index = listAdapter.allData.indexOfFirst { s ->
                    s.bgId == it
                }
                if (index != -1) {
                    listAdapter.remove(index)
                }
                if (listAdapter.count == 0) {
                    binding.viewHint.setVisibility(View.VISIBLE)
                } else {
                    binding.viewHint.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Shared between the loading collector's show and dismiss branches.
     */
    var loading: LoadingDialog? = null

    /**
     * Only the picked image goes to `uploadTheme`; the size and name are ignored. The list is not
     * changed here, and `onEvent` inserts an item when an UploadThemeBean event arrives.
     */
    fun showPhotoSelect() {
        pickImage(false,
            { image, mWidth, mHeight, name ->
                roomModel.uploadTheme(image)
            })
    }


    override fun onEvent(baseEvent: BaseEvent) {
        if (baseEvent is ActiveVipEvent && this::listAdapter.isInitialized) {
            // A VIP level of 4 or more unlocks every loaded item. The refresh and hiding of the
            // tips banner happen for any ActiveVipEvent.
            if (baseEvent.vip >= 4) {
                listAdapter.allData.forEach {
                    it.lock = 0
                }
            }
            listAdapter.notifyDataSetChanged()
            binding.viewViewTips.setVisibility(View.GONE)

        } else if (baseEvent is MineBackgroundChangeEvent && this::listAdapter.isInitialized) {
            // Marks only the items whose `bgId` equals `using`, and clears every other item. If
            // nothing matches, no item is left marked as in use.
            listAdapter.allData.forEach {
                it.isUsing = if (it.bgId == baseEvent.using) 1 else 0
            }
            listAdapter.notifyDataSetChanged()
            //only update listAdapter
        } else if (baseEvent is UploadThemeBean && this::listAdapter.isInitialized) {
            // The uploaded theme is inserted at the top, already marked in use, and the empty hint
            // is hidden since the list now has at least one row.
            listAdapter.add(Background().apply {
                bgId = baseEvent.tid
                bgUrl = baseEvent.bgurl
                thumb = baseEvent.preview
                isUsing = 1
            }, 0)
            binding.viewHint.setVisibility(View.GONE)
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentBackgroundMineUploadBinding {
        return FragmentBackgroundMineUploadBinding.inflate(inflater, container, false)
    }


    companion object {
        /**
         * `id` is stored under the "type" key read by `type`.
         */
        fun newInstanse(id: Int, roomId: String): RoomBackgroundMineUploadFragment {
            val roomBackgroundMineUploadFragment = RoomBackgroundMineUploadFragment()
            val bundle = Bundle()
            bundle.putInt("type", id)
            bundle.putString("roomId", roomId)
            roomBackgroundMineUploadFragment.setArguments(bundle)
            return roomBackgroundMineUploadFragment
        }
    }
}
