/*
 * The social tab of the home screen: a header with the planet of recommended users, the greeting
 * button and the game list (the list's header), then the find-friends list filtered by country, with pull to refresh
 * and paging. Its data is the social part of the main view model's state; the collectors of this
 * package (CollectSocial*, collectSocial*, SocialFragment.collect*) draw it. The header and
 * the list are built the first time the tab is seen. The reward sound of the recommendations
 * waits for the start page to close (mMediaRunnable). The country row opens the country picker
 * (PhoneCodeSelectActivity, as the profile editor does); the chosen country names the row and
 * narrows the list.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.controller.LifecycleTaskController
import `in`.lanrelin.liveher.databinding.FragmentSocialBinding
import `in`.lanrelin.liveher.dialog.CreateRoomDialog
import `in`.lanrelin.liveher.dialog.MatchGameDialog
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.RefreshListEvent
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.SocialCountryBean
import `in`.lanrelin.liveher.stat.ListEnableLoadMore
import `in`.lanrelin.liveher.ui.act.PhoneCodeSelectActivity
import `in`.lanrelin.liveher.ui.act.SocialPageHeaderView
import `in`.lanrelin.liveher.ui.adapter.SocialFindFriendsAdapter
import `in`.lanrelin.liveher.utils.MediaPlayerManager
import `in`.lanrelin.liveher.viewmodel.MainViewModel
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import `in`.lanrelin.liveher.controller.RecommendController
import `in`.lanrelin.liveher.event.ImHereEvent
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.net.impl.FriOnlineAPIImpl
import `in`.lanrelin.liveher.ui.holder.SocialFriendHolder
import `in`.lanrelin.liveher.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

class SocialFragment : BaseViewBindingFragment<FragmentSocialBinding>() {

    /** The view model of MainActivity, whose state every tab reads. */
    private val viewModel: MainViewModel by activityViewModels()

    internal val mLifecycleTaskController by lazy { LifecycleTaskController(this) }

    var mSocialPageAdapter: SocialFindFriendsAdapter? = null

    var mSocialPageHeaderView: SocialPageHeaderView? = null

    /** The header update of the last recommendations, run again when the start page closes. */
    var mMediaRunnable: Runnable? = null

    /** True once the reward sound of the recommendations has played. */
    var mPlayed = false

    private var mediaPlayerManager: MediaPlayerManager? = null

    /** The country picker's answer: its country names the country row and narrows the list. */
    private val pickCountry = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            mSocialPageAdapter?.updateCountryDisplay(countryName = data.getStringExtra("countryName"))
            viewModel.fetchFriendList(false, data.getStringExtra("countryCode") ?: "")
        }
    }

    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext(), getString(R.string.start_social_matching))
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSocialBinding = FragmentSocialBinding.inflate(inflater, container, false)

    /** Created on first use and kept for the fragment's life. */
    fun checkMediaPlayer(): MediaPlayerManager =
        mediaPlayerManager ?: MediaPlayerManager().also { mediaPlayerManager = it }

    override fun onFirstUserVisible() {
        RecommendController.resumePage(this)
        val header = SocialPageHeaderView(requireContext())
        header.initPlanetsView(
            viewLifecycleOwner,
            { user -> LoginManager.getInstance().goHomePage(requireContext(), user.aid) },
            { viewModel.reorderGameList() },
        )
        header.initGameView(requireContext()) { _, gameType ->
            MatchGameDialog(gameType).show(requireActivity().supportFragmentManager)
        }
        header.setClickListener(
            createGame = { CreateRoomDialog().show(requireActivity().supportFragmentManager) },
            onGreetClick = { aids -> viewModel.sayHello(aids, 0, null) },
        )
        mSocialPageHeaderView = header

        val adapter = SocialFindFriendsAdapter(
            requireContext(),
            joinPersonalCallback = { LoginManager.getInstance().goHomePage(requireContext(), it.aid) },
            // The card's button by its type: greet (then the card offers Chat), chat, or enter the user's room as the friends list does.
            clickListener = { item, type, position ->
                when (type) {
                    SocialFriendHolder.TYPE_GREET -> viewModel.sayHello(listOf(item.aid), 0) { sent ->
                        if (sent != 0) mSocialPageAdapter?.update(item.apply { greetStatus = SocialFriendHolder.GREETING }, position)
                    }
                    SocialFriendHolder.TYPE_CHAT -> LoginManager.getInstance().go1v1Chat(requireContext(), UserBean().apply { aid = item.aid; head = item.head; name = item.name }, 0)
                    else -> FriOnlineAPIImpl().checkUserInRoom(item.aid, { result ->
                        val roomId = result.data.inRoomId
                        if (result.code == 0 && roomId.isNotEmpty()) {
                            EventBus.getDefault().postSticky(ImHereEvent(item.aid, roomId))
                            LoginManager.getInstance().goRoom(requireContext(), roomId)
                        } else ToastUtil.showShortToast(R.string.livehost_not_in_room)
                    }, null)
                }
            },
            callShowCountry = {
                pickCountry.launch(
                    Intent(requireContext(), PhoneCodeSelectActivity::class.java)
                        .putExtra("showCountryFlag", true)
                        .putExtra("showCountryCode", false)
                )
            },
        )
        // The header scrolls with the list, above its country row.
        adapter.addHeader(object : RecyclerArrayAdapter.ItemView {
            override fun onCreateView(parent: ViewGroup): View = header.apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            override fun onBindView(headerView: View) {}
        })
        mSocialPageAdapter = adapter
        binding.mPageRecyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.mPageRecyclerView.setAdapter(adapter)
        binding.mPageRecyclerView.setRefreshListener {
            viewModel.fetchSocialHome()
            viewModel.fetchFriendList(false, viewModel.mSocialCountryCode)
        }
        binding.mPageRecyclerView.setLoadMoreListener { viewModel.loadMoreFriendList() }
        // The country label sticks over the list once the list's country row reaches its top.
        binding.mPageRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val first = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                binding.mStickyCountryTv.isVisible = adapter.isStickyHeader(first - adapter.headerCount)
            }
        })

        val state = viewModel.container
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { CollectSocialRecommendUsers(this@SocialFragment, state)(this) }
        scope.launch { CollectSocialNoMoreData(this@SocialFragment, state)(this) }
        scope.launch { CollectSocialFindFriendData(this@SocialFragment, state)(this) }
        scope.launch { CollectSocialTaskReward(this@SocialFragment, state)(this) }
        scope.launch {
            flow<ListEnableLoadMore> { state.collect(LoadMoreNotNullCollector(this)) }
                .distinctUntilChanged()
                .collect(ListLoadMoreCollector(this@SocialFragment))
        }
        scope.launch { collectSocialGlobal(state, this@SocialFragment) }
        scope.launch { collectSocialLoading(state, this@SocialFragment) }
        scope.launch { collectSocialMedia(state, this@SocialFragment) }
        scope.launch { collectGameList(state) }
        scope.launch { collectLoadingState(state) }
        scope.launch { collectMyHead(state) }

        viewModel.fetchSocialHome()
        viewModel.fetchFriendList(true)
    }

    override fun onUserVisible() {
        RecommendController.resumePage(this)
        mSocialPageHeaderView?.pageResume()
    }

    override fun onUserInvisible() {
        RecommendController.pausePage()
        mSocialPageHeaderView?.pagePause()
    }

    /** Names the chosen country on the sticky label; the list's scroll shows or hides it. */
    fun setStickyHeaderData(countryBean: SocialCountryBean?) {
        binding.mStickyCountryTv.text = countryBean?.displayCountry ?: ""
    }

    /** The red dot of the task entry follows a reward waiting to be taken. */
    fun taskStatusChange(hasReward: Boolean) {
        binding.mTaskRedDot.isVisible = hasReward
    }

    override fun onEvent(baseEvent: BaseEvent) {
        if (baseEvent is RefreshListEvent && baseEvent.name == javaClass.name && mSocialPageAdapter != null) {
            binding.mPageRecyclerView.scrollToPosition(0)
            binding.mPageRecyclerView.swipeToRefresh.autoRefresh()
        }
    }

    override fun onDestroyView() {
        mSocialPageHeaderView?.onDestroy()
        mSocialPageHeaderView = null
        mSocialPageAdapter = null
        mMediaRunnable = null
        super.onDestroyView()
    }
}
