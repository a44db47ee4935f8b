/*
 * The "me" tab of the home screen: the user's header (head, name, id, following, followers,
 * friends and visitors), the wallet panel, the store, VIP, badge, level, task, family and settings
 * entries, the banners, the version row with its update prompt and the guide bubbles. Its data is the profile part of the main view
 * model's state (fetched by MainActivity and again when the tab is shown after RELOAD_INTERVAL);
 * the collectors of this package draw it. The edit-info bubble shows at most once a session; the
 * rate-us prompt (RateUsAction) shows when the start page asked for it.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.controller.LifecycleTaskController
import `in`.lanrelin.liveher.databinding.FragmentMeBinding
import `in`.lanrelin.liveher.expansion.isValid
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.mall.ui.act.RechargeStartLevelDetailActivity
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.MeBean
import `in`.lanrelin.liveher.ui.act.Badge3Activity
import `in`.lanrelin.liveher.ui.act.FriendFollowingFollowerActivity
import `in`.lanrelin.liveher.ui.act.SettingActivity
import `in`.lanrelin.liveher.ui.act.VisitorListActivity
import `in`.lanrelin.liveher.viewmodel.MainViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class MeFragment : BaseViewBindingFragment<FragmentMeBinding>() {

    /** The view model of MainActivity, whose state every tab reads. */
    private val viewModel: MainViewModel by activityViewModels()

    internal val mLifecycleTaskController by lazy { LifecycleTaskController(this) }

    /** Task key of the edit-info bubble, so a new trigger replaces a pending one. */
    internal val taskEditInfoBubble = "meEditInfoBubble"

    internal var bubbleAutoShowTimer: Job? = null

    internal var hasBubbleShownThisSession = false

    /** True once the profile data has been drawn. */
    internal var loaded = false

    /** The honour level name of the user, shown under the name. */
    internal var honorName = ""

    private var mLoadTime = 0L

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMeBinding = FragmentMeBinding.inflate(inflater, container, false)

    override fun onFirstUserVisible() {
        setClicks()
        val state = viewModel.container
        viewLifecycleOwner.lifecycleScope.launch { collectUiStateFlow(state) }
        viewLifecycleOwner.lifecycleScope.launch { collectBanner(state) }
        viewLifecycleOwner.lifecycleScope.launch { collectShowLabelPop(state) }
        viewLifecycleOwner.lifecycleScope.launch { MeUiStateCollector(state, this@MeFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch {
            flow<ShowLabelPopTrigger> { state.collect(PersonalInfoFlowCollector(this)) }
                .distinctUntilChanged()
                .collect(EditInfoBubbleCollector(this@MeFragment))
        }
        if (!loaded) viewModel.fetchMe()
        // The start page's setting (StartPageSaver) asks this user to rate the app.
        if (YSPreferencesManager.mMMKV?.getBoolean("pfs_app_rate_us_key", false) == true) {
            mLifecycleTaskController.execTask("rateUs", RateUsAction(this))
        }
    }

    override fun onUserVisible() {
        // Counts and red dots change elsewhere; they are fetched again after a while.
        if (System.currentTimeMillis() - mLoadTime > RELOAD_INTERVAL) {
            viewModel.fetchMe()
        }
    }

    private fun setClicks() {
        val manager = LoginManager.getInstance()
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.fetchMe()
            it.finishRefresh(1000)
        }
        binding.imgMeHead.setOnClickListenerDebounced {
            manager.goHomePage(requireContext(), CommonApplication.getInstance().myUid ?: "")
        }
        binding.mMeEditIv.setOnClickListenerDebounced { manager.goInfoEdit(requireContext()) }
        binding.tvEditProfileBubble.setOnClickListenerDebounced {
            binding.mEditInfoGroup.isVisible = false
            manager.goInfoEdit(requireContext())
        }
        binding.mCopyIdView.setOnClickListenerDebounced {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("rid", rid))
            toastShort(R.string.copy_success)
        }
        // Friends, following and followers are the pages 0, 1 and 2 of the friends screen.
        binding.viewMeFriendsBg.setOnClickListenerDebounced { openFriends(0) }
        binding.viewMeFollowingBg.setOnClickListenerDebounced { openFriends(1) }
        binding.viewMeFollowersBg.setOnClickListenerDebounced { openFriends(2) }
        binding.viewMeVisitorsBg.setOnClickListenerDebounced {
            startActivity(Intent(requireContext(), VisitorListActivity::class.java))
        }
        binding.mPanel1View.setOnClickListenerDebounced { WalletClickListener(binding.mPanel1View) }
        binding.viewMeStoreBgClick.setOnClickListenerDebounced { manager.goStore(requireContext()) }
        binding.viewMeMyDecorationsVipBgClick.setOnClickListenerDebounced { manager.goMyVIP(requireContext()) }
        binding.viewMeBadgeBgClick.setOnClickListenerDebounced {
            startActivity(Intent(requireContext(), Badge3Activity::class.java))
        }
        binding.viewMeLevelBgClick.setOnClickListenerDebounced { manager.goLevel(requireContext()) }
        binding.viewMeRechargeStarBgClick.setOnClickListenerDebounced {
            startActivity(Intent(requireContext(), RechargeStartLevelDetailActivity::class.java))
        }
        binding.viewMeTaskBgClick.setOnClickListenerDebounced { manager.goTask(requireContext(), false) }
        binding.viewMeSettingsBg.setOnClickListenerDebounced {
            startActivity(Intent(requireContext(), SettingActivity::class.java))
        }
    }

    private fun openFriends(type: Int) {
        startActivity(Intent(requireContext(), FriendFollowingFollowerActivity::class.java).putExtra("type", type))
    }

    internal fun setLoadTime(loadTime: Long) {
        mLoadTime = if (loadTime > 0) loadTime else System.currentTimeMillis()
    }

    /** The shown user id, for the copy button. */
    private var rid = ""

    /** Draws the header from the profile data. */
    internal fun updateHeaderData(data: MeBean) {
        binding.imgMeHead.load(data.micFrame, data.head)
        binding.txtMeName.text = data.name
        rid = data.ridData.rid.ifEmpty { data.rid.toString() }
        binding.txtMeId.setRid(rid, data.ridData.level)
        binding.mGenderAgeView.set(data.gender, data.age)
        binding.ulvMeLevel.setLevel(data.ulvl)
        binding.mFlagTv.text = honorName
        binding.mFlagTv.isVisible = honorName.isNotEmpty()
        binding.mFlagView.text = data.country
        binding.txtMeFollowerNums.text = data.followerStr
        binding.txtMeFollowingNums.text = data.followed.toString()
        binding.txtMeFriendNums.text = data.friends.toString()
        binding.txtMeVisitorsNums.text = data.visitorsNumStr
        binding.unMeFollowersUnread.setCount(data.newFans)
        binding.unMeVisitorsUnread.setCount(data.newVisitor)
        binding.txtMeDiamonds.text = data.diamondsStr
        binding.txtMeCoins.text = data.coinsStr
    }

    /** A follow push (NewFansEvent) updates the follower count and its dot. */
    override fun onEvent(baseEvent: `in`.lanrelin.liveher.event.BaseEvent) {
        if (baseEvent is `in`.lanrelin.liveher.event.NewFansEvent && isBindingInitSuccess()) {
            binding.txtMeFollowerNums.text = baseEvent.followerStr
            binding.unMeFollowersUnread.setCount(baseEvent.newFans)
        }
    }

    /** The unread count of the VIP cards, on the VIP badge of the decorations entry. */
    internal fun updateVipUnreadNum(num: Int) {
        binding.imgMeMyDecorationsVipBadge.isVisible = num > 0
        binding.imgMeMyDecorationsVipBadge.text = if (num > 99) "99+" else num.toString()
    }

    /** Shows the edit-info bubble when the view still exists; it shows once a session. */
    internal fun tryShowEditInfoBubble() {
        if (hasBubbleShownThisSession || view == null) return
        hasBubbleShownThisSession = true
        binding.mEditInfoGroup.isVisible = true
    }

    override fun onDestroyView() {
        bubbleAutoShowTimer?.cancel()
        bubbleAutoShowTimer = null
        super.onDestroyView()
    }

    /**
     * A flag of the profile data that decides whether a guide shows; only 1 counts.
     */
    data class ShowLabelPopTrigger(val status: Int) {
        val value: ShowLabelPopTrigger get() = this
        val isValid: Boolean get() = status.isValid()
    }

    companion object {
        private const val RELOAD_INTERVAL = 60_000L
    }
}
