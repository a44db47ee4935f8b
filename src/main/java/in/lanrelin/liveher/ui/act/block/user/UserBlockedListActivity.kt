/*
 * Shows the users the signed-in user blocked, with pull-to-refresh, paging, keyword search, an
 * edit mode and unblocking after a confirmation, driven by UserBlockViewModel. It uses the layout
 * of the room's blocked list. Each collector watches one field of the view model's state: whether
 * a search is shown, the loading type (1 list, 2 removing), the list and errors; toast events are
 * shown as they come.
 */
package `in`.lanrelin.liveher.ui.act.block.user

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutRoomBlockedListBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.lib_mvi_core.extension.collectSingleEvent
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.network.YsSingleEvent
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Sets up the views and starts the state collectors on the lifecycle scope, then asks for the
 * first refresh. binding.init must run before the collectors because it assigns blockAdapter,
 * which they use. The toolbar text, the clear icon, the search key, retry and the delete dialog
 * turn into refresh, search or remove calls on the view model. The collectors turn the resulting
 * state back into the list, the hints, the search bar and the edit button.
 */
class UserBlockedListActivity : BaseViewBindingActivity<LayoutRoomBlockedListBinding>() {

    val mViewModel: UserBlockViewModel by viewModels()

    /**
     * The loading dialog is set in init before anything can show it. Loading type 2 shows it and
     * type 0 dismisses it.
     */
    lateinit var loading: LoadingDialog

    /**
     * blockAdapter is assigned inside binding.init. The edit toggle, the delete dialog and the
     * collectors all read it.
     */
    lateinit var blockAdapter: UserBlockAdapter

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        loading = LoadingDialog(this)
        binding.init()
        lifecycleScope.collectUiState()
        // Only the pull-to-refresh listener calls refresh without a flag. The first load, the
        // clear icon, a blank search and retry all pass true.
        mViewModel.refresh(loading = true)
    }

    override fun onCreateViewBinding(): LayoutRoomBlockedListBinding =
        LayoutRoomBlockedListBinding.inflate(layoutInflater)

    private fun LayoutRoomBlockedListBinding.init() {
        ysToolbar.setTitle(R.string.black_list_title)
        ysToolbar.showBackIcon(true)
        ysToolbar.menuText.apply {
            setText(R.string.common_edit)
            setOnClickListenerDebounced {
                KeyboardUtils.hideSoftInput(this@init.edtSearch)
                // Toggles edit mode on the adapter and relabels the button to match: "Done" while
                // editing, "Edit" otherwise.
                blockAdapter.isEdit = !blockAdapter.isEdit
                setText(if (blockAdapter.isEdit) R.string.common_done else R.string.common_edit)
            }
        }

        recyclerview.apply {
            // Pull-to-refresh and load-more go straight to the view model. The searching collector
            // switches both off while a search is shown.
            setRefreshListener { mViewModel.refresh() }
            setLoadMoreListener { mViewModel.loadMore() }
            layoutManager = LinearLayoutManager(this@UserBlockedListActivity)
            blockAdapter = UserBlockAdapter().apply {
                // The delete icon asks before unblocking; the row opens the user's home page.
                onFriendItemClick = { data, view ->
                    if (view.id == R.id.imgDel) {
                        TipCommonDialog(
                            this@UserBlockedListActivity,
                            getString(R.string.remove_blacklist),
                            btnRight = getString(R.string.common_confirm),
                            rightClick = { mViewModel.remove(data) },
                        ).show()
                    } else {
                        LoginManager.getInstance().goHomePage(data.aid)
                    }
                }
            }
            adapter = blockAdapter
        }

        imgClear.setOnClickListenerDebounced {
            // Clearing the text fires afterTextChanged, which hides this icon again.
            this@init.edtSearch.setText("")
            KeyboardUtils.hideSoftInput(this@init.edtSearch)
            // Returns to the full list with the loading hint.
            mViewModel.refresh(true)
        }

        // A blank keyword reloads the whole list instead of searching.
        edtSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = v.text.toString().trim()
                // The keyword is trimmed first, so a keyword of only spaces counts as blank.
                if (keyword.isNotEmpty()) mViewModel.search(keyword) else mViewModel.refresh(true)
                KeyboardUtils.hideSoftInput(this@init.edtSearch)
                // Returning true consumes the search action. Other actions return false and keep
                // the editor's default handling.
                true
            } else {
                false
            }
        }

        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable) {
                // The clear icon shows only while the box has text.
                this@init.imgClear.isVisible = !TextUtils.isEmpty(s)
            }
        })

        hintView.setOnTryAgainClick {
            val keyword = this@init.edtSearch.text.toString().trim()
            // Retry repeats the query the box implies: a search for a non-blank keyword, otherwise
            // a full refresh.
            if (keyword.isEmpty()) mViewModel.refresh(true) else mViewModel.search(keyword)
        }
    }

    private fun CoroutineScope.collectUiState() {
        // Each launch below maps one field and applies distinctUntilChanged, so a change in
        // another field doesn't redraw its views.
        val uiStateFlow = mViewModel.container.uiStateFlow

        launch {
            uiStateFlow.map { it.searching }.distinctUntilChanged().collect {
                // While searching, both paging and pull-to-refresh are off, and the empty hint
                // switches to the search wording.
                binding.recyclerview.swipeToRefresh.setEnableLoadMore(!it)
                binding.recyclerview.swipeToRefresh.setEnableRefresh(!it)
                binding.hintView.setHintText(getString(if (it) R.string.common_search_empty else R.string.black_list_empty_hint))
            }
        }

        launch {
            uiStateFlow.map { it.loadingType }.distinctUntilChanged().collect {
                // Type 1 uses the in-page loading hint and type 2 the blocking dialog. Type 0 ends
                // both along with the refresh header, and other values change nothing.
                when (it) {
                    1 -> binding.hintView.showLoading()
                    2 -> loading.show()
                    0 -> {
                        loading.dismiss()
                        binding.hintView.showNothing()
                        binding.recyclerview.setRefreshing(false)
                    }
                }
            }
        }

        launch {
            uiStateFlow.map { it.dataList }.distinctUntilChanged().collect {
                blockAdapter.submitList(it.list)
                if (it.list.isNotEmpty()) {
                    binding.hintView.showNothing()
                    binding.ysToolbar.menuText.visibility = View.VISIBLE
                    binding.layoutTopSearch.visibility = View.VISIBLE
                } else {
                    binding.hintView.showHint()
                    // An empty search result keeps the search bar.
                    if (!mViewModel.container.uiStateFlow.value.searching) {
                        // Leaving edit mode and resetting the label means a later non-empty list
                        // doesn't come back in edit mode.
                        blockAdapter.isEdit = false
                        binding.layoutTopSearch.visibility = View.GONE
                        binding.ysToolbar.menuText.visibility = View.GONE
                        binding.ysToolbar.menuText.setText(R.string.common_edit)
                    }
                }
                // noMoreData is applied on every list, empty or not.
                binding.recyclerview.swipeToRefresh.setNoMoreData(it.noMoreData)
            }
        }

        launch {
            uiStateFlow.map { it.error }.distinctUntilChanged().collect {
                // An error replaces the screen only when no rows are listed. With rows shown, the
                // list and the hint stay as they are.
                if (it && blockAdapter.itemCount == 0) binding.hintView.showError()
            }
        }

        // One-off events come from a separate flow. Only ToastEvent is handled, and other event
        // types are ignored.
        mViewModel.container.singleEventFlow.collectSingleEvent(this@UserBlockedListActivity) { event ->
            if (event is YsSingleEvent.ToastEvent) toastShort(event.msg)
        }
    }
}
