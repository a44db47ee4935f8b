/*
 * The moments tab of the home screen: the recommended moments and the moments of followed users
 * (with their topics), in a pager under a tab bar with the post button and the notices' bell. The
 * pages are built the first time the tab is seen. Tapping the moments tab again (RefreshListEvent naming this class) refreshes the page
 * shown.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentMomentGroupBinding
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.RefreshListEvent
import `in`.lanrelin.liveher.moments.presenter.MomentsPresenterV2
import `in`.lanrelin.liveher.moments.ui.MomentsNoticeActivity
import `in`.lanrelin.liveher.simple.IExternalRefreshAction
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.controller.RecommendController

class MomentGroupFragment : BaseViewBindingFragment<FragmentMomentGroupBinding>() {

    private val titles = listOf(R.string.start_moment_recommend, R.string.start_moment_following)
    private var fragments: List<Fragment> = emptyList()

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMomentGroupBinding = FragmentMomentGroupBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tab.setPadding(0, ScreenUtils.getStatusBarHeight(requireContext()), 0, 0)
        // The bell opens the moment notices (likes, comments, mentions, gifts, topics).
        binding.imgNotice.setOnClickListener { startActivity(Intent(requireContext(), MomentsNoticeActivity::class.java)) }
        // The post button asks the server whether the user may post, then opens the post page.
        binding.imgPost.setOnClickListener { MomentsPresenterV2.goPost(requireContext(), callback = null) }
    }

    // The recommendation pop-ups (RecommendController) follow the page on screen.
    override fun onUserVisible() = RecommendController.resumePage(this)

    override fun onUserInvisible() = RecommendController.pausePage()

    @Suppress("DEPRECATION")
    override fun onFirstUserVisible() {
        RecommendController.resumePage(this)
        // Type 1 is the recommended list, kept under the statistics page 3001.
        fragments = listOf(
            MomentsListFragment.newInstance(1, 0, 3001),
            MomentsListFollowFragment.newInstance(),
        )
        binding.vp.offscreenPageLimit = fragments.size
        binding.vp.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int = fragments.size
            override fun getItem(position: Int): Fragment = fragments[position]
            override fun getPageTitle(position: Int): CharSequence = getString(titles[position])
        }
        binding.tab.setupWithViewPager(binding.vp)
    }

    override fun onEvent(baseEvent: BaseEvent) {
        if (baseEvent is RefreshListEvent && baseEvent.name == javaClass.name && fragments.isNotEmpty()) {
            (fragments[binding.vp.currentItem] as? IExternalRefreshAction)?.externalRefresh()
        }
    }
}
