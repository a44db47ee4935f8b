/*
 * Shows the greetings a user has received, driven by an activity-scoped NewGreetingViewModel whose
 * UI state flow tells the page when to show loading, empty or error hints, replace or append rows,
 * end a refresh or open the greeting settings dialog. Nothing is set up until the fragment first
 * becomes visible. At that point initView builds the toolbar, menus and list, collectUI starts
 * reading state, and fetchList loads data; each later visibility fetches again. Avatar and row
 * taps arrive through NewGreetingClickListener and open a room, a home page or a chat. The
 * isInDialog flag changes the margins and decides how chat is opened.
 */
package `in`.lanrelin.liveher.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import con.youstar.live.SystemBarUtil
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentNewGreetingBinding
import `in`.lanrelin.liveher.dialog.GreetingSettingDialog
import `in`.lanrelin.liveher.event.ResumeGetListEvent
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.map
import `in`.lanrelin.liveher.expansion.setMargin
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.GreetingBean
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.NewGreetingAdapter
import `in`.lanrelin.liveher.ui.holder.NewGreetingClickListener
import `in`.lanrelin.liveher.utils.GsonUtil
import `in`.lanrelin.liveher.viewmodel.NewGreetingViewModel
import `in`.lanrelin.liveher.viewmodel.NewGreetingViewModel.LoadState
import `in`.lanrelin.liveher.viewmodel.NewGreetingViewModel.NewGreetingUiState
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * isInDialog is set when the fragment is constructed, kept across recreation through the saved
 * state, and is read in initView and onItemClick.
 */
class NewGreetingFragment(private var isInDialog: Boolean = false) :
    BaseViewBindingFragment<FragmentNewGreetingBinding>(), NewGreetingClickListener {

    /**
     * activityViewModels gives this fragment the same view model instance as its hosting activity
     * and any other fragment there that asks for it.
     */
    private val viewModel: NewGreetingViewModel by activityViewModels()
    /**
     * Assigned only in initView; handleUiState uses it, so no state may be handled before initView
     * has run.
     */
    private lateinit var adapter: NewGreetingAdapter
    /**
     * Set by the host; while it is null, tapping the toolbar back icon does nothing.
     */
    var onBackClickListener: OnBackClickListener? = null

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentNewGreetingBinding {
        return FragmentNewGreetingBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { isInDialog = it.getBoolean(KEY_IN_DIALOG, isInDialog) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_IN_DIALOG, isInDialog)
    }

    /**
     * The order matters: initView creates the adapter before collectUI starts delivering states
     * that touch it, and collection is already running when the first fetch begins.
     */
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        initView(binding)
        collectUI(viewLifecycleOwner.lifecycleScope)
        viewModel.fetchList()

        Count.getInstance().onEventV2(
            "app_page_display_detail",
            mapOf(
                "target_type" to "1",
                "target_act_type" to 100002,
                "ps" to 501,
                "scene" to "0-0"
            )
        )
    }

    /**
     * Every later return to visibility fetches the list again.
     */
    override fun onUserVisible() {
        super.onUserVisible()
        viewModel.fetchList()
    }

    fun initView(viewBinding: FragmentNewGreetingBinding) {
        viewBinding.relativeToolbarRoot.setTitle(R.string.greet_me.getStr())
        viewBinding.relativeToolbarRoot.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.white)
        )
        viewBinding.relativeToolbarRoot.showBackIcon(true)
        viewBinding.relativeToolbarRoot.setBackListener { onBackClickListener?.onBackClick() }
        // Inside a dialog the toolbar padding is removed. Outside one, both menu buttons get a top
        // margin equal to the status bar height.
        if (isInDialog) viewBinding.relativeToolbarRoot.setNoPadding()

        if (!isInDialog) {
            viewBinding.mSettingMenu.setMargin(top = SystemBarUtil.getStatusBarHeight(requireContext()))
        }

        // The tap only asks the view model for the switch value. The settings dialog opens later,
        // when a LOAD_SWITCH state reaches handleUiState.
        viewBinding.mSettingMenu.setOnClickListenerDebounced {
            viewModel.getGreetingSwitch()

            Count.getInstance().onEventV2(
                "app_page_display_detail",
                mapOf(
                    "target_type" to "2",
                    "target_act_type" to 1021,
                    "ps" to 501,
                    "scene" to "0-0"
                )
            )
        }

        if (!isInDialog) {
            viewBinding.mClearMenu.setMargin(top = SystemBarUtil.getStatusBarHeight(requireContext()))
        }

        // The list is not changed here; any update comes back through the state flow.
        viewBinding.mClearMenu.setOnClickListenerDebounced {
            viewModel.clearGreeting()

            Count.getInstance().onEventV2(
                "app_page_display_detail",
                mapOf(
                    "target_type" to "2",
                    "target_act_type" to 1176,
                    "ps" to 501,
                    "scene" to "0-0"
                )
            )
        }

        viewBinding.recyclerview.run {
            setRefreshListener {viewModel.refresh()}
            setLoadMoreListener {viewModel.loadMore()}
            layoutManager = LinearLayoutManager(requireContext())
            // The same adapter instance is installed on the list and kept in the field, so state
            // handling can clear and append rows.
            adapter = NewGreetingAdapter(requireContext(), this@NewGreetingFragment)
                .also {
                    this@NewGreetingFragment.adapter = it
                }
        }
    }

    /**
     * When userStatus is 2, the avatar opens a room with actionValue, and nothing happens if
     * actionValue is empty. Any other status opens the sender's home page by aid.
     */
    override fun onHeadClick(greetingBean: GreetingBean) {
        if (greetingBean.userStatus == 2) {
            if (greetingBean.actionValue.isNotEmpty()) {
                LoginManager.getInstance().goRoom(requireContext(), greetingBean.actionValue)
            }
        } else {
            LoginManager.getInstance().goHomePage(greetingBean.aid)
        }
    }

    /**
     * Copies the sender's fields into a UserBean, with age turned into text. Inside a dialog, chat
     * opens as a child dialog and the list is fetched again when that dialog is dismissed;
     * otherwise chat opens as its own screen.
     */
    override fun onItemClick(greetingBean: GreetingBean) {
        val bean = UserBean().apply {
            aid = greetingBean.aid
            head = greetingBean.head
            name = greetingBean.name
            gender = greetingBean.gender
            age = greetingBean.age.toString()
        }

        if (isInDialog) {
            LoginManager.getInstance().go1v1ChatDialog(childFragmentManager, bean, 0)
                .registerOnDismissListener { viewModel.fetchList() }
        } else {
            LoginManager.getInstance().go1v1Chat(requireContext(), bean, 0)
        }

        Count.getInstance().onEventV2(
            "app_page_display_detail",
            mapOf(
                "target_type" to "2",
                "target_act_type" to 100005,
                "ps" to 501,
                "scene" to "0-0",
                "target_desc" to GsonUtil.toJson(map {
                    // target_desc is a JSON object whose click_object field holds the tapped
                    // sender's aid.
                    this["click_object"] = greetingBean.aid
                })
            )
        )
    }

    /**
     * The collection runs in the view's lifecycleScope, so it stops when the view is destroyed,
     * even while the fragment stays.
     */
    private fun collectUI(scope: LifecycleCoroutineScope) {
        scope.launch {
            viewModel.uiStateFlow.collect { handleUiState(it) }
        }
    }

    /**
     * SUCCESS appends uiState.loadMore when isLoadMore is set; otherwise it replaces every row and
     * refreshes the clear button. EMPTY and ERROR both empty the list, and ERROR also disables
     * clearing. After every state, including LOADING, the no-more footer follows noMoreData.
     */
    fun handleUiState(uiState: NewGreetingUiState) {
        when (uiState.loadState) {
            LoadState.LOADING -> binding.hintView.showLoading()
            LoadState.SUCCESS -> {
                binding.hintView.showNothing()
                if (uiState.isLoadMore) {
                    adapter.addAll(uiState.loadMore)
                } else {
                    updateClearButtonState(uiState.unreadNum)
                    adapter.clear()
                    adapter.addAll(uiState.greetingList)
                }
            }
            LoadState.EMPTY -> {
                updateClearButtonState(uiState.unreadNum)
                adapter.clear()
                binding.hintView.showHint()
            }
            LoadState.ERROR -> {
                updateClearButtonState(0)
                adapter.clear()
                binding.hintView.showError()
            }
            LoadState.FINISH_LOAD_MORE -> {
                if (uiState.isLoadMore) {
                    adapter.addAll(uiState.loadMore)
                }
                binding.recyclerview.swipeToRefresh.finishLoadMore()
            }
            LoadState.FINISH_REFRESH -> {
                binding.recyclerview.swipeToRefresh.finishRefresh()
            }
            LoadState.LOAD_SWITCH -> {
                GreetingSettingDialog.newInstance(uiState.rejectGreeting)
                    .show(parentFragmentManager)
            }
            LoadState.REFRESH_PAGE -> {
                updateClearButtonState(0)
                val allData = adapter.allData
                // Each loaded item's unread is set to 0 in place, and the whole list is then
                // redrawn.
                allData.map { it.unread = 0 }
                adapter.notifyDataSetChanged()
            }

            else -> {}
        }

        binding.recyclerview.setNoMoreLayout(uiState.noMoreData)
    }

    /**
     * For example, an unreadNum of 3 enables the button and shows the active icon, while 0 or less
     * disables it and shows the plain icon.
     */
    fun updateClearButtonState(unreadNum: Int) {
        binding.mClearMenu.run {
            isEnabled = unreadNum > 0
            setImageResource(if (unreadNum > 0) R.mipmap.ic_delete_active else R.mipmap.ic_delete)
        }
    }

    override fun onStop() {
        super.onStop()
        // Every stop posts a new ResumeGetListEvent to the default bus, whether the page is in a
        // dialog or not.
        EventBus.getDefault().post(ResumeGetListEvent())
    }

    /**
     * Implemented by the host so that it can react to the toolbar back icon.
     */
    interface OnBackClickListener {
        fun onBackClick()
    }

    companion object {
        private const val KEY_IN_DIALOG = "is_in_dialog"
    }
}
