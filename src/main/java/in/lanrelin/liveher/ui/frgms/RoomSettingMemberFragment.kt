/*
 * Shows a room's member list and a separate search-result list, and lets the user change a
 * member's role through a dialog. On first visibility the fragment wires up the views, starts
 * collecting the view model's UI state, sets the room id and starts the first fetch. Each field of
 * the state (loading, network error, member page, search result, role change) is collected in its
 * own coroutine and decides which list and hint are shown. Role actions chosen in the dialog go to
 * the view model, and the resulting optData is applied in place to both adapters, so neither list
 * is refetched.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutRoomInfoMemberBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.listeners.RoomMemberOptListener
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.adapter.RoomMemberUserAdapter
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingMemberViewModel
import `in`.lanrelin.liveher.utils.EmoticonsKeyboardUtils
import `in`.lanrelin.liveher.widget.dialog.RoomMemberOptDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class RoomSettingMemberFragment : BaseViewBindingFragment<LayoutRoomInfoMemberBinding>() {

    companion object {
        /**
         * Stores the id under the "roomId" key, which the roomId getter reads back.
         */
        fun newInstanse(id: String): RoomSettingMemberFragment {
            return RoomSettingMemberFragment().apply {
                arguments = Bundle().apply {
                    putString("roomId", id)
                }
            }
        }
    }

    /**
     * Read from the arguments on every access; gives an empty string when there are no arguments
     * or no "roomId" entry.
     */
    private val roomId: String
        get() = arguments?.getString("roomId") ?: ""

    /**
     * The viewModels() delegate scopes the view model to this fragment.
     */
    val viewModel: RoomSettingMemberViewModel by viewModels()

    /**
     * Assigned in init; reading either adapter before init runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var memberAdapter: RoomMemberUserAdapter
    lateinit var searchAdapter: RoomMemberUserAdapter
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LayoutRoomInfoMemberBinding {
        return LayoutRoomInfoMemberBinding.inflate(inflater, container, false)

    }

    /**
     * init must run before collectUiState, because the collectors use the lateinit adapters. The
     * room id is set before the first fetch is requested.
     */
    override fun onFirstUserVisible() {
        init(binding)
        collectUiState(lifecycleScope)

        viewModel.roomId = roomId
        viewModel.mReFetchData = {
            viewModel.fetchDetails(isRefresh = true)
        }
        viewModel.fetchDetails(true, true)

    }

    fun init(binding: LayoutRoomInfoMemberBinding) {

        binding.imgClear.setOnClickListenerDebounced {
            binding.edtSearch.setText("")
            viewModel.searchKey = ""
        }
        // Only empty text is handled here, so typing never searches. Clearing the field, including
        // through imgClear, resets the search key and brings back the member list.
        binding.edtSearch.addTextChangedListener(afterTextChanged = { text ->
            if (text.isNullOrEmpty()) {
                viewModel.searchKey = ""
                binding.memberView.setVisibility(View.VISIBLE)
                binding.searchView.setVisibility(View.GONE)
                binding.hintView.showNothing()
            }
        })
        // Returns true for the search action even when the keyword is blank, so the action is
        // consumed. A blank keyword does not search; for example "  ab " is trimmed to "ab" before
        // it is used.
        binding.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = binding.edtSearch.text.trim().toString()
                if (keyword.isNotEmpty()) {
                    viewModel.searchKey = keyword
                    viewModel.searchMember(false, true)
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }


        binding.memberView.apply {
            setLoadMoreListener {
                viewModel.fetchDetails(
                    isFristLoading = false,
                    isRefresh = false
                )
            }
            setRefreshListener {
                viewModel.fetchDetails(
                    isFristLoading = false,
                    isRefresh = true
                )
            }
            setLayoutManager(LinearLayoutManager(context))
            // isOwnerOrVice is read once, when the adapter is built. A click on the icon opens the
            // member's home page, and a click on the menu opens the role dialog.
            memberAdapter = RoomMemberUserAdapter(
                context,
                RoomBizV2.getInstance().isOwnerOrVice,
                InnerItemOnclickListener { _, item, v ->
                    when (v.id) {
                        R.id.viewUserRoot -> {
                            LoginManager.getInstance().goHomePage(item.aid)
                        }

                        R.id.imgMenu -> {
                            showMenu(item)
                        }
                    }
                }
            )
            setAdapter(memberAdapter)
        }

        binding.searchView.apply {
            setLayoutManager(LinearLayoutManager(context))
            // Built the same way as memberAdapter, so rows in search results react to clicks just
            // like rows in the member list.
            searchAdapter = RoomMemberUserAdapter(
                context,
                RoomBizV2.getInstance().isOwnerOrVice,
                InnerItemOnclickListener { _, item, v ->
                    when (v.id) {
                        R.id.viewUserRoot -> {
                            LoginManager.getInstance().goHomePage(item.aid)
                        }

                        R.id.imgMenu -> {
                            showMenu(item)
                        }
                    }
                }

            )
            setAdapter(searchAdapter)
        }

        // Retry sends the same arguments as the first fetch in onFirstUserVisible.
        binding.hintView.setOnTryAgainClick {
            viewModel.fetchDetails(true, true)
        }


    }

    /**
     * Each launch watches one field of the state. filterNotNull drops null values, and
     * distinctUntilChanged skips a value equal to the previous one, so an update to another field
     * does not run a handler again.
     */
    private fun collectUiState(scope: CoroutineScope) {
        val uiState = viewModel.uiStateFlow
        scope.launch {
            uiState
                .map { it.loading }
                .filterNotNull()
                .distinctUntilChanged()
                .collect { loading ->
                    if (loading.loadingType == 1) {
                        // Loading type 1 shows the loading hint. Any other type hides the hint and
                        // stops the refresh indicator on both lists.
                        binding.hintView.showLoading()
                    } else {
                        binding.hintView.showNothing()
                        binding.memberView.setRefreshing(false)
                        binding.searchView.setRefreshing(false)
                    }

                }
        }

        scope.launch {
            uiState
                .map { it.networkError }
                .filterNotNull()
                .distinctUntilChanged()
                .collect {
                    // Only the error hint is shown here; each new non-null networkError value
                    // shows it again.
                    binding.hintView.showError()
                }
        }
        scope.launch {
            uiState
                .map { it.memberData }
                .filterNotNull()
                .distinctUntilChanged()
                .collect {
                    // A refresh clears the list first. Otherwise the new page is merged in by
                    // addAllWithoutRepeat. Sorting by role covers only the incoming page, for
                    // example roles [3,1,2] become [1,2,3], and rows already in the list keep
                    // their place.
                    if (it.isRefresh) {
                        memberAdapter.clear()
                    }
                    memberAdapter.addAllWithoutRepeat(it.roomMemberUserData.list.sortedBy { member -> member.role })
                    // An empty nextUrl marks the last page, which stops further load-more.
                    binding.memberView.swipeToRefresh.setNoMoreData(it.roomMemberUserData.nextUrl.isEmpty())
                    binding.memberView.setVisibility(View.VISIBLE)
                    binding.searchView.setVisibility(View.GONE)
                    binding.hintView.showNothing()
                }
        }

        scope.launch {
            uiState
                .map { it.searchData }
                .filterNotNull()
                .distinctUntilChanged()
                .collect {
                    // Each search result replaces the whole search list rather than adding to it.
                    // An empty result shows the hint instead of a blank list.
                    searchAdapter.clear()
                    searchAdapter.addAllWithoutRepeat(it.roomMemberUserData.list)
                    binding.memberView.setVisibility(View.GONE)
                    binding.searchView.setVisibility(View.VISIBLE)
                    if (it.roomMemberUserData.list.isEmpty()){
                        binding.hintView.showHint()
                    }else{
                        binding.hintView.showNothing()
                    }

                }
        }

        // Apply a member's changed role to both lists; role 0 removes the entry
        scope.launch {
            uiState
                .map { it.optData }
                .filterNotNull()
                .distinctUntilChanged()
                .collect { data ->

                    var index = memberAdapter
                        .allData
                        .indexOfFirst { return@indexOfFirst TextUtils.equals(data.aid, it.aid) }
                    // Matching uses aid and TextUtils.equals, which also compares nulls without
                    // error. A member missing from this list is ignored.
                    if (index != -1) {
                        if (data.role == 0) {
                            memberAdapter.remove(index)
                        } else {
                            // The bean is changed in place, and notifyItemChanged redraws only
                            // that row, so the list keeps its order and scroll position.
                            val model = memberAdapter.getItem(index) as RoomSettingMemberViewModel.RoomMemberUserBean
                            model.role = data.role
                            model.viceHost = data.viceHost
                            memberAdapter.notifyItemChanged(index)
                        }
                    }
                    // The same member can be in both lists, so the search list is checked on its
                    // own.
                    index = searchAdapter
                        .allData
                        .indexOfFirst { return@indexOfFirst TextUtils.equals(data.aid, it.aid) }
                    if (index != -1) {
                        if (data.role == 0) {
                            searchAdapter.remove(index)
                            // The empty hint is shown only while search results are on screen, so
                            // a hidden search list never covers the member list's hint.
                            if (searchAdapter.count == 0 && binding.searchView.visibility == View.VISIBLE) {
                                binding.hintView.showHint()
                            }

                        } else {
                            val model =
                                searchAdapter.getItem(index) as RoomSettingMemberViewModel.RoomMemberUserBean
                            model.role = data.role
                            model.viceHost = data.viceHost
                            searchAdapter.notifyItemChanged(index)
                        }

                    }
                }
        }
    }


    /**
     * The dialog gets isOwner, not the isOwnerOrVice flag the adapters use. Each callback only
     * passes the aid to the view model, and the updated role comes back through the optData
     * collector.
     */
    fun showMenu(item: RoomSettingMemberViewModel.RoomMemberUserBean) {
        RoomMemberOptDialog(
            requireActivity(),
            RoomBizV2.getInstance().isOwner,
            item,
            object : RoomMemberOptListener {
                override fun removeMember(aid: String) {
                    viewModel.removeMember(aid)
                }

                override fun removeAdmin(aid: String) {
                    viewModel.cancelAdmin(aid)
                }

                override fun removeVice(aid: String) {
                    viewModel.cancelVice(aid)
                }

                override fun setAdmin(aid: String) {
                    viewModel.setAdmin(aid)
                }

                override fun setVice(aid: String) {
                    viewModel.setVice(aid)
                }

            }
        ).show()
    }

    override fun onPause() {
        super.onPause()
        // Closes the soft keyboard opened for the search field when the fragment is paused.
        EmoticonsKeyboardUtils.closeSoftKeyboard(binding.root)
    }


}
