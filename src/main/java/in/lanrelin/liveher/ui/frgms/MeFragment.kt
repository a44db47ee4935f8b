/*
 * The "me" tab of the home screen: the user's header (head, name, id, followers, friends and
 * visitors), the wallet, VIP, store, task, family and settings entries, the banners, the version
 * row with its update prompt and the guide bubbles. Its data is the profile part of the main view
 * model's state (fetched by MainActivity and again when the tab is shown after RELOAD_INTERVAL);
 * the collectors of this package draw it. The edit-info bubble shows at most once a session.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.controller.LifecycleTaskController
import `in`.lanrelin.liveher.databinding.FragmentMeBinding
import `in`.lanrelin.liveher.expansion.isValid
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.MeBean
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
    }

    override fun onUserVisible() {
        // Counts and red dots change elsewhere; they are fetched again after a while.
        if (System.currentTimeMillis() - mLoadTime > RELOAD_INTERVAL) {
            viewModel.fetchMe()
        }
    }

    private fun setClicks() {
        val manager = LoginManager.getInstance()
        binding.mHeadIv.setOnClickListenerDebounced { manager.goInfoEdit(requireContext()) }
        binding.mEditInfoBubble.setOnClickListenerDebounced {
            binding.mEditInfoBubble.isVisible = false
            manager.goInfoEdit(requireContext())
        }
        binding.mWalletLayout.setOnClickListenerDebounced { manager.goWallet(requireContext()) }
        binding.mVipLayout.setOnClickListenerDebounced { manager.goMyVIP(requireContext()) }
        binding.mStoreLayout.setOnClickListenerDebounced { manager.goStore(requireContext()) }
        binding.mTaskLayout.setOnClickListenerDebounced { manager.goTask(requireContext(), false) }
        binding.mLevelLayout.setOnClickListenerDebounced { manager.goLevel(requireContext()) }
        binding.mVisitorLayout.setOnClickListenerDebounced {
            startActivity(Intent(requireContext(), VisitorListActivity::class.java))
        }
        binding.mSettingLayout.setOnClickListenerDebounced {
            startActivity(Intent(requireContext(), SettingActivity::class.java))
        }
    }

    internal fun setLoadTime(loadTime: Long) {
        mLoadTime = if (loadTime > 0) loadTime else System.currentTimeMillis()
    }

    /** Draws the header from the profile data. */
    internal fun updateHeaderData(data: MeBean) {
        if (data.head.isNotEmpty()) binding.mHeadIv.loadImage(data.head, requireContext())
        binding.mNameTv.text = data.name
        binding.mIdTv.text = getString(R.string.start_me_id, data.rid.toString())
        binding.mHonorTv.text = honorName
        binding.mHonorTv.isVisible = honorName.isNotEmpty()
        binding.mFollowerNumTv.text = data.followerStr
        binding.mFriendNumTv.text = data.friends.toString()
        binding.mVisitorNumTv.text = data.visitorsNumStr
        binding.mDiamondsTv.text = data.diamondsStr
        binding.mCoinsTv.text = data.coinsStr
    }

    internal fun updateVipUnreadNum(num: Int) {
        binding.mVipUnreadTv.nums = num
    }

    /** Shows the edit-info bubble when the view still exists; it shows once a session. */
    internal fun tryShowEditInfoBubble() {
        if (hasBubbleShownThisSession || view == null) return
        hasBubbleShownThisSession = true
        binding.mEditInfoBubble.isVisible = true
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
