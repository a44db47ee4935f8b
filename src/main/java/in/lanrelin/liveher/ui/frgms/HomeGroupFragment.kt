/*
 * The rooms tab of the home screen: the popular lists (hot and new, under their banner header),
 * the rooms by country, the PK square, the rooms watching videos together and the rooms playing a
 * game (GameRoomListFragment), in a pager under a
 * tab bar (the first commit's fragment_room_group, with its search and
 * create-room buttons). The pages are built the first time the tab is seen; the
 * launcher (set by a push or a link) picks the page to open on. The popular lists share the pull
 * to refresh of this host (R.id.smartRefreshLayout), which the other pages replace with their own.
 * Tapping the rooms tab again (RefreshListEvent naming this class) refreshes the page shown.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.brarimex.room_pk.ui.fragms.PkGardenFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import `in`.lanrelin.liveher.AppApplication
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.PopularPage
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.RoomPage
import `in`.lanrelin.liveher.databinding.FragmentRoomGroupBinding
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.RefreshListEvent
import `in`.lanrelin.liveher.event.RefreshTabEvent
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.ui.act.SearchActivity
import `in`.lanrelin.liveher.ui.holder.BannerHeaderView
import `in`.lanrelin.liveher.ui.interfaces.RoomPopularInterface
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.viewmodel.PopularViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import `in`.lanrelin.liveher.controller.RecommendController

class HomeGroupFragment : BaseViewBindingFragment<FragmentRoomGroupBinding>() {

    private val titles = listOf(
        R.string.start_room_hot,
        R.string.start_room_new,
        R.string.start_room_discover,
        R.string.start_room_game,
        R.string.start_room_video,
        R.string.game_string,
    )
    private var fragments: List<Fragment> = emptyList()
    private val popularViewModel: PopularViewModel by viewModels()

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentRoomGroupBinding = FragmentRoomGroupBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tab.setPadding(0, ScreenUtils.getStatusBarHeight(requireContext()), 0, 0)
        binding.mSearchView.setOnClickListener { startActivity(Intent(requireContext(), SearchActivity::class.java)) }
        binding.mCreateRoomIv.setOnClickListener { LoginManager.getInstance().createRoom(requireActivity()) }
    }

    // The recommendation pop-ups (RecommendController) follow the page on screen.
    override fun onUserVisible() = RecommendController.resumePage(this)

    override fun onUserInvisible() = RecommendController.pausePage()

    @Suppress("DEPRECATION")
    override fun onFirstUserVisible() {
        RecommendController.resumePage(this)
        // The refresh of the host reaches the popular page on screen; the hot list's refresh fetches the banners again.
        fragments = listOf(
            HotFragment { popularViewModel.fetchBanner() },
            NewFragment(),
            DiscoverCountryFragment.newInstance(),
            PkGardenFragment.newInstance(),
            WatchVideoListFragment(),
            GameRoomListFragment(),
        )
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int = fragments.size
            override fun getItem(position: Int): Fragment = fragments[position]
            override fun getPageTitle(position: Int): CharSequence = getString(titles[position])
        }
        binding.tab.setupWithViewPager(binding.viewPager)
        refreshLayout.setOnRefreshListener { layout ->
            val page = fragments[binding.viewPager.currentItem]
            if (page is RoomPopularInterface && page is EasyRecyClerViewV2Fragment) page.onRefresh() else layout.finishRefresh()
        }
        // The popular lists' header: banners (PopularViewModel's), the top rankings (opening
        // RankingActivity) and the activity centre.
        val bannerHeader = binding.root.findViewById<FrameLayout>(R.id.mBannerHeader)
        val bannerHeaderView = BannerHeaderView(requireActivity(), 180, viewLifecycleOwner)
        bannerHeader.addView(
            bannerHeaderView.onCreateView(bannerHeader),
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        viewLifecycleOwner.lifecycleScope.launch {
            popularViewModel.mModelFlow.mapNotNull { it.mRoomBanner }.distinctUntilChanged().collect {
                bannerHeaderView.addAll(it.list.toMutableList())
            }
        }
        popularViewModel.fetchBanner()
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                refreshLayout.setEnableRefresh(fragments[position] is RoomPopularInterface)
                bannerHeader.isVisible = fragments[position] is RoomPopularInterface
            }
        })
        val first = launcherPage()
        binding.viewPager.currentItem = first
        refreshLayout.setEnableRefresh(fragments[first] is RoomPopularInterface)
        bannerHeader.isVisible = fragments[first] is RoomPopularInterface
    }

    private val refreshLayout: SmartRefreshLayout
        get() = binding.root.findViewById(R.id.smartRefreshLayout)

    /** The page the launcher asks for: hot or new of the popular lists, discover or the PK square. */
    private fun launcherPage(): Int {
        val launcher = AppApplication.launcher
        return when (launcher.getRoomPage()) {
            RoomPage.POPULAR -> if (launcher.getPopularPage() == PopularPage.NEW) 1 else 0
            RoomPage.DISCOVER -> 2
            RoomPage.GAME -> 3
        }
    }

    override fun onEvent(baseEvent: BaseEvent) {
        if (baseEvent is RefreshListEvent && baseEvent.name == javaClass.name && fragments.isNotEmpty()) {
            val page = fragments[binding.viewPager.currentItem]
            // The popular lists scroll up and refresh through their own RefreshTabEvent; the
            // discover page takes the RefreshListEvent naming it.
            if (page is RoomPopularInterface) {
                EventBus.getDefault().post(RefreshTabEvent(page.javaClass.name))
            } else {
                EventBus.getDefault().post(RefreshListEvent(page.javaClass.name))
            }
        }
    }
}
