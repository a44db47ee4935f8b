/*
 * Hosts a two-page pager of chat and friends lists under a tab bar, and builds it only the first
 * time the user sees the fragment. onFirstUserVisible creates the adapter, wires up the tabs and
 * selects the chats page. Later visibility calls, bus events and tab callbacks all read
 * pagerAdapter and binding.vp, so they either assume that setup has run or guard with a null
 * check. In right-to-left layouts the title list and the page list are both reversed, and
 * convertType maps between logical and on-screen positions. Bus subscriptions also switch pages by
 * key and queue a rate-us dialog until the fragment resumes.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.controller.LifecycleTaskController
import `in`.lanrelin.liveher.databinding.FragmentMessageGroupBinding
import `in`.lanrelin.liveher.dialog.PushNotificationDialog
import `in`.lanrelin.liveher.dialog.RateUsDialog
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.ChatRefreshEvent
import `in`.lanrelin.liveher.event.FragmentVisibleEvent
import `in`.lanrelin.liveher.event.PageJumpEvent
import `in`.lanrelin.liveher.event.RateUsDialogEvent
import `in`.lanrelin.liveher.event.RefreshListEvent
import `in`.lanrelin.liveher.event.StartMenuEvent
import `in`.lanrelin.liveher.event.TabChangeV2Event
import `in`.lanrelin.liveher.expansion.convert
import `in`.lanrelin.liveher.mars.MarsManagerService
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.ui.adapter.MessageGroupFragmentPagerAdapter
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.utils.SystemUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatGroupFragment :
    BaseViewBindingFragment<FragmentMessageGroupBinding>(),
    TabLayout.OnTabSelectedListener {
    /**
     * Stays null until onFirstUserVisible runs, and readers use safe calls, so earlier callbacks
     * do nothing with it.
     */
    var pagerAdapter: MessageGroupFragmentPagerAdapter? = null
    /**
     * Created on first use and bound to this fragment's lifecycle; only rateUs uses it, to defer
     * the dialog.
     */
    private val mLifecycleTaskController by lazy { LifecycleTaskController(this) }

    private fun showContent() {
        // The early return skips the visibility write on every visible callback after the first.
        if (binding.root.visibility == View.VISIBLE) return
        binding.root.visibility = View.VISIBLE
    }

    override fun onUserVisible() {
        super.onUserVisible()
        MarsManagerService.instance.setScene(10000)
        Log.d("ChatGroupFragment","onUserVisible","onUserVisible")
        // Posts the class name of the page now on screen so that page can react; this is skipped
        // if the adapter does not exist yet.
        pagerAdapter?.let {
            EventBus.getDefault().post(FragmentVisibleEvent(it.getItem(binding.vp.currentItem).javaClass.name))
        }
        showContent()
    }

    @SuppressLint("CheckResult")
    override fun onFirstUserVisible() {
        showContent()
        MarsManagerService.instance.setScene(10000)
        // Titles and fragments must be reversed together so that each tab title still matches its
        // page.
        val types = mutableListOf(R.string.message_group_fragment_chats, R.string.title_friends)
        if (SystemUtils.isRTL()) {
            types.reverse()
        }
        val fragments: MutableList<Fragment> = mutableListOf(
            MessageFragment
                .newInstance(),
            MessageFriendFragment.newInstanse(),
        )
        if (SystemUtils.isRTL()) {
            fragments.reverse()
        }
        pagerAdapter = childFragmentManager.let {
            MessageGroupFragmentPagerAdapter(
                it,
                requireContext(),
                types,
                fragments,
            )
        }
        // Keeps both pages alive, so swiping between them does not rebuild either list.
        binding.vp.offscreenPageLimit = fragments.size
        binding.vp.adapter = pagerAdapter
        val tabLayout = binding.tab
        val layoutParams =
            tabLayout.layoutParams as ConstraintLayout.LayoutParams
        // Places the tab bar below the status bar; 0 is ConstraintLayout's parent id, so the bar
        // is pinned to the parent's end in right-to-left layouts and to its start otherwise.
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(tabLayout.context)
        if (SystemUtils.isRTL()) {
            layoutParams.endToEnd = 0
        } else {
            layoutParams.startToStart = 0
        }
        tabLayout.layoutParams = layoutParams
        tabLayout.addOnTabSelectedListener(this)
        tabLayout.setupWithViewPager(binding.vp)
        val tabCount: Int = tabLayout.tabCount
        // Each tab gets a custom view from the adapter, and only the tab at convertType(0) is
        // built as pressed, which is tab 1 in right-to-left layouts.
        for (index in 0 until tabCount) {
            (tabLayout.getTabAt(index) ?: continue).customView =
                pagerAdapter?.getTabView(index, index == convertType(0))
        }
        // Opens on the chats page: index 0 in left-to-right layouts, and index 1 in right-to-left
        // layouts, where the pages were reversed.
        binding.vp.currentItem = convertType(0)
        PushNotificationDialog.tryShowNotiDialog(childFragmentManager, requireContext())
    }

    // Mirrors the tab index when the layout is right-to-left
    private fun convertType(pos: Int): Int {
        // With only two pages, any position other than 0 maps to 0, so in right-to-left layouts 1
        // becomes 0 and 5 also becomes 0.
        return if (SystemUtils.isRTL()) {
            when (pos) {
                0 -> 1
                else -> 0
            }
        } else {
            pos
        }
    }

    override fun onEvent(baseEvent: BaseEvent) {
        // Each event is acted on only when its name equals this class's name, so events meant for
        // other hosts pass through unchanged.
        when {
            baseEvent is TabChangeV2Event && baseEvent.name == javaClass.name -> {
                binding.vp.setCurrentItem(convertType(baseEvent.pos), true)
            }
            baseEvent is StartMenuEvent && baseEvent.name == javaClass.name -> {
                binding.vp.setCurrentItem(convertType(baseEvent.pos), true)
            }
            baseEvent is RefreshListEvent && baseEvent.name == javaClass.name -> {
                // The on-screen index is converted back to logical order, so receivers get 0 for
                // chats whatever the layout direction.
                EventBus.getDefault().post(ChatRefreshEvent(convertType(binding.vp.currentItem)))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jumpTabEvent(event: PageJumpEvent) {
        // Both branches check isBindingInitSuccess because the bus can deliver before the view
        // exists; any other key is ignored.
        if (event.key == "chat-chat" && isBindingInitSuccess()) {
            binding.vp.setCurrentItem(convert(0, 2), false)
        } else if (event.key == "chat-friends" && isBindingInitSuccess()) {
            binding.vp.setCurrentItem(convert(1, 2), false)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Tapping the tab that is already selected asks the visible list to refresh, using the
        // same logical index as RefreshListEvent.
        EventBus.getDefault().post(ChatRefreshEvent(convertType(binding.vp.currentItem)))
    }

    /**
     * Unselected and selected tabs are restyled through the adapter; this does nothing until the
     * adapter exists.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        pagerAdapter?.tabNormal(tab)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        pagerAdapter?.tabPressed(tab)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentMessageGroupBinding {
        // Passes false for attaching because the fragment framework adds the returned root itself.
        return FragmentMessageGroupBinding.inflate(inflater, container, false)
    }

    @Subscribe
    fun rateUs(event: RateUsDialogEvent) {
        // This subscriber runs on the posting thread, so launching in lifecycleScope moves the
        // work onto the main thread. The controller is given ON_RESUME as the point at which to
        // show the dialog, and the dialog appears only while the stored flag is false or missing.
        lifecycleScope.launch {
            mLifecycleTaskController.execTask(
                "rateUs",
                taskExecCode = {
                    if (!(YSPreferencesManager.mMMKV?.getBoolean(
                            "pfs_app_rate_us_dialog_flag_key",
                            false,
                        ) ?: false)
                    ) {
                        RateUsDialog().show(childFragmentManager)
                    }
                },
                taskExecType = Lifecycle.Event.ON_RESUME,
            )
        }
    }

    companion object {
        /**
         * Takes no parameters, so the fragment is created without an arguments bundle.
         */
        fun newInstanse(): ChatGroupFragment {
            return ChatGroupFragment()
        }
    }
}
