/*
 * Shows a bottom sheet listing mic applications in a room. From it a user can apply for the mic or
 * cancel, an admin can invite an applicant or take the mic, and tapping a row opens that user's
 * info card. `init` builds the list, with refresh and load-more calling `fetchMicApplyList`, and
 * sets the button from the `live`, `isAdmin` and `RoomBizV2` flags. `collectUiState` clears the
 * shared list state, subscribes to each of its fields to drive the adapter and hint view, then
 * starts the first fetch. The collectors read the lateinit `listAdapter`, so `init` must run
 * before list data arrives.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogApplyMicListBinding
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.model.ApplyActor
import `in`.lanrelin.liveher.ui.adapter.RoomMicApplyListAdapter
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * `invite` fires only from an item's invite view. `isAdmin` is passed to the adapter and picks the
 * button label.
 */
class MicApplyListDialog(
    val isAdmin: Boolean,
    val live: Boolean,
    val invite: (actor: ApplyActor) -> Unit
) : YSBindingDialogFragment<DialogApplyMicListBinding>() {
    lateinit var listAdapter: RoomMicApplyListAdapter
    /**
     * This view model is scoped to the activity, so its flows keep their values across dialog
     * instances. That is why `collectUiState` resets them first.
     */
    private val viewModel by activityViewModels<RoomViewModel>()

    override fun onCreateViewBinding(): DialogApplyMicListBinding {
        return DialogApplyMicListBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDimAmount(): Float {
       // A zero dim amount leaves the room behind the sheet undarkened.
       return 0.0f
    }

    override fun DialogApplyMicListBinding.init() {
        with(binding.viweRecycler) {
            layoutManager = LinearLayoutManager(context)
            // Clicks on any other inner view of an item are ignored here.
            val adapter = RoomMicApplyListAdapter(context, isAdmin, InnerItemOnclickListener { position, item, view ->
                if(view.id == R.id.imgInvite){
                    invite(item)
                }
            })
            listAdapter = adapter
            // `getOrNull` drops clicks whose position no longer exists in the data instead of
            // throwing.
            adapter.setOnItemClickListener { pos ->
                adapter.allData.getOrNull(pos)?.let {
                    EventBus.getDefault().post(OpenInfoCardEvent().apply {
                        aid = it.aid
                        name = it.name
                        head = it.head
                    })
                }
            }
            // Refresh and load-more differ only in the second argument. When a result comes back
            // as a refresh, the `microphoneData` collector clears the list before adding to it.
            setRefreshListener {
                viewModel.fetchMicApplyList(false, true)
            }
            setLoadMoreListener {
                viewModel.fetchMicApplyList(false, false)
            }
            setAdapter(adapter)
        }
        binding.txtApply.setOnClickListenerDebounced {
            if (live && isAdmin) {
                // An admin in a live room takes the mic directly and closes the sheet instead of
                // toggling an application.
                viewModel.upMic(-1, 2, 3)
                dismiss()
            } else {
                viewModel.applyOrCancelMic()
            }
        }
        binding.imgClose.setOnClickListenerDebounced {
            dismiss()
        }
        binding.imgMicFaq.setOnClickListenerDebounced {
            MicApplyInstructionDialog(it.context).show()
        }
        binding.txtTitle.text = getTile(0)
        binding.layoutBtn.visibility = if (!live && RoomBizV2.getInstance().isAdmin()) View.GONE else View.VISIBLE
        // A live admin loses the button while publishing. Non-live admins never see it, and
        // everyone else always does.
        if (live) {
            if (isAdmin) {
                binding.layoutBtn.visibility =
                    if (RoomBizV2.getInstance().isPublishing()) View.GONE else View.VISIBLE
                binding.txtApply.setText(R.string.standby_to_speak)
            } else {
                binding.txtApply.setText(R.string.apply)
                binding.layoutBtn.visibility = View.VISIBLE
            }
        } else {
            binding.layoutBtn.visibility =
                if (RoomBizV2.getInstance().isAdmin()) View.GONE else View.VISIBLE
            binding.txtApply.setText(R.string.apply)
        }
    }

    override fun CoroutineScope.collectUiState() { val scope = this
        with(viewModel) {
            val uiState = mApplyMicChangeFlow
            scope.launch {
                uiState.map { it.data }
                    .distinctUntilChanged()
                    .collect {
                        // `true` means an application is pending: the button is deselected and
                        // reads Cancel.
                        binding.txtApply.isSelected = !it
                        binding.txtApply.text = if (it) getString(R.string.cancel)
                        else (if (isAdmin) getString(R.string.standby_to_speak) else getString(
                            R.string.apply
                        ))
                    }
            }

            // Resetting the flag before collecting stops a leftover `true` from dismissing the
            // dialog as soon as it opens. A later `true` closes it.
            showApplyDialog(false)
            scope.launch {
                uiStateFlow
                    .map { it.showApplyDialog }
                    .distinctUntilChanged()
                    .collect {
                        if (it) {
                            dismiss()
                        }
                    }
            }
            // Clear any stale list events before collecting
            val apply = mApplyMicListFlow
            // `update` implies a MutableStateFlow, which replays its current value to new
            // collectors. Nulling the fields makes the `mapNotNull` collectors below skip a
            // previous dialog's data and errors.
            apply.update { it.copy(micApply = null, loading = null, networkError = null, microphoneData = null) }
            scope.launch {
                apply
                    .mapNotNull { it.micApply }
                    .distinctUntilChanged()
                    .collect {
                        // Each new `micApply` value reloads the list from the start.
                        fetchMicApplyList(false, true)
                    }
            }
            scope.launch {
                apply
                    .mapNotNull { it.loading }
                    .distinctUntilChanged()
                    .collect {
                        // `loadingType` 1 shows the spinner. Any other value hides it and ends
                        // both swipe animations.
                        if (it.loadingType == 1) {
                            binding.hintView.showLoading()
                        } else {
                            binding.hintView.showNothing()
                            binding.viweRecycler.swipeToRefresh.finishRefresh()
                            binding.viweRecycler.swipeToRefresh.finishLoadMore()
                        }
                    }
            }
            scope.launch {
                apply
                    .mapNotNull { it.networkError }
                    .distinctUntilChanged()
                    .collect {
                        // On a network error the hint shows only if nothing is listed, so loaded
                        // items stay visible.
                        if (listAdapter.count == 0) {
                            binding.hintView.showHint()
                        } else {
                            binding.hintView.showNothing()
                        }
                    }
            }
            scope.launch {
                apply.mapNotNull { it.microphoneData }
                    .distinctUntilChanged()
                    .collect {
                        if (it.isRefresh) {
                            listAdapter.clear()
                        }
                        // Refresh results replace the list. Load-more results append to it,
                        // skipping items that are already present.
                        listAdapter.addAllWithoutRepeat(it.data.list)
                        // An empty `nextUrl` marks the last page and turns load-more off.
                        binding.viweRecycler.swipeToRefresh.setNoMoreData(it.data.nextUrl.isEmpty())
                        if (listAdapter.count == 0) {
                            binding.hintView.showHint()
                        } else {
                            binding.hintView.showNothing()
                        }
                        binding.txtTitle.text = getTile(it.data.applyCount)
                    }
            }
            // The first fetch comes after all collectors are launched, so its loading state and
            // data are observed.
            fetchMicApplyList(true, true)
        }
    }

    /**
     * With 0 applicants the title is the plain label. Otherwise the count is formatted in, so 3
     * fills the placeholder with "3".
     */
    fun getTile(num: Int): String {
        return if (num == 0) {
            getString(R.string.voice_applicant)
        } else {
            getString(R.string.voice_applicant_award_var, num.toString())
        }
    }

}
