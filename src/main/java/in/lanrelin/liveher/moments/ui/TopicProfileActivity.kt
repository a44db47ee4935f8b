/*
 * Shows a topic's profile: an info header above a member list split into owner, admin and follower
 * panels, with pull-to-refresh and load-more. The TopicItem passed in the "data" extra seeds the
 * view model while the binding is built, then init starts the first member fetch and collects the
 * view model's state flow. Each state field is mapped and deduplicated separately, so a change
 * touches only its own view. Member lists pass through sortingData, which splits them by role into
 * the panels. The panels become adapter headers once, after the first non-empty list, and their
 * item actions open a bottom menu through menuClick.
 */
package `in`.lanrelin.liveher.moments.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.expansion.intCol
import `in`.lanrelin.liveher.expansion.mAdapter
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.api.TopicProfileApi
import `in`.lanrelin.liveher.moments.databinding.ActivityTopicProfileBinding
import `in`.lanrelin.liveher.moments.view.TopicAdminPanel
import `in`.lanrelin.liveher.moments.view.TopicFollowPanel
import `in`.lanrelin.liveher.moments.view.TopicInfoPanel
import `in`.lanrelin.liveher.moments.view.TopicOwnerPanel
import `in`.lanrelin.liveher.moments.viewmodel.TopicProfileViewModel
import `in`.lanrelin.liveher.simple.SimpleRecyclerHeaderView
import `in`.lanrelin.liveher.ui.dialog.BottomMenuDialog
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class TopicProfileActivity : BaseViewBindingActivity<ActivityTopicProfileBinding>() {

    val mViewModel: TopicProfileViewModel by viewModels()

    var mTopicInfoPanel: TopicInfoPanel? = null

    var mOwnerPanel: TopicOwnerPanel? = null
    var mAdminPanel: TopicAdminPanel? = null
    var mFollowPanel: TopicFollowPanel? = null
    /**
     * Set once the three member panels have been added as headers, so later lists never add them
     * again.
     */
    var isAddPanel = false

    /** Owners and admins listed since the last fresh list. */
    private var mStaffCount = 0

    override fun onCreateViewBinding(): ActivityTopicProfileBinding {

        // The cast throws if the "data" extra is absent or is not a TopicItem.
        val item = intent.getSerializableExtra("data") as TopicItem

        // The view model gets the item before any view exists, so the first state collected in
        // init already carries it.
        mViewModel.updateTopicItem(item)

        return ActivityTopicProfileBinding.inflate(LayoutInflater.from(this)).apply {
            mToolBar.setTitle(R.string.topic_profile)
            mToolBar.setBackgroundColor(Color.TRANSPARENT)
            mToolBar.showBackIcon(true)

            // Only creators get the visible permission-setting menu text, which opens
            // TopicSettingActivity with the same item.
            item.isCreator.apply {
                if (this) {
                    mToolBar.menuText.visibility = View.VISIBLE
                    mToolBar.menuText.setTextColor(R.color.moment_blue.intCol)
                    mToolBar.menuText.setBackgroundColor(Color.TRANSPARENT)
                    mToolBar.menuText.setText(R.string.permission_setting)
                    mToolBar.menuText.setOnClickListenerDebounced {

                        val intent = Intent(this@TopicProfileActivity, TopicSettingActivity::class.java)
                        intent.putExtra("data", item)
                        startActivity(intent)
                    }
                }
            }

            mRecyclerView.apply {
                // Load-more asks the view model for the next page, while refresh refetches with
                // true, and sortingData then clears the panels.
                setLoadMoreListener { mViewModel.fetchTopicUserListLoadMore() }
                setRefreshListener { mViewModel.fetchTopicUserList(true) }
                layoutManager = LinearLayoutManager(thisAty)
            }

            mTopicInfoPanel = TopicInfoPanel(thisAty)

            mOwnerPanel = TopicOwnerPanel(thisAty)
            // Each panel reports item actions through menuClick.
            mOwnerPanel?.initView(::menuClick)

            mAdminPanel = TopicAdminPanel(thisAty)
            mAdminPanel?.initView(::menuClick)

            mFollowPanel = TopicFollowPanel(thisAty)
            mFollowPanel?.initView(::menuClick)

            val adapter = object :
                RecyclerArrayAdapter<TopicProfileApi.TopicMember>(thisAty) {
                override fun OnCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): BaseViewHolder<out TopicProfileApi.TopicMember> {
                    return TopicMemberViewHolder()
                }
            }

            // Only the info panel is a header at first; the member panels follow it later through
            // addPanelHeader, so the info panel always stays on top.
            adapter.addHeader(object : SimpleRecyclerHeaderView() {
                override fun onCreateView(parent: ViewGroup): View {
                    return mTopicInfoPanel!!
                }
            })

            mRecyclerView.adapter = adapter
        }
    }

    /**
     * Adds the owner, admin and follower panels as headers in that order, below the info header.
     */
    fun addPanelHeader(adapter: RecyclerArrayAdapter<TopicProfileApi.TopicMember>) {
        adapter.addHeader(object : SimpleRecyclerHeaderView() {
            override fun onCreateView(parent: ViewGroup): View {
                return mOwnerPanel!!
            }
        })
        adapter.addHeader(object : SimpleRecyclerHeaderView() {
            override fun onCreateView(parent: ViewGroup): View {
                return mAdminPanel!!
            }
        })
        adapter.addHeader(object : SimpleRecyclerHeaderView() {
            override fun onCreateView(parent: ViewGroup): View {
                return mFollowPanel!!
            }
        })
    }

    override fun init(savedInstanceState: Bundle?) {
        // The view model is initialised before the first fetch, and collection starts afterwards;
        // reading the flow's value elsewhere means collectors receive the latest state even if it
        // changed earlier.
        mViewModel.initWithViewModel()
        mViewModel.fetchTopicUserList(false)
        collectUI(lifecycleScope)
    }

    fun collectUI(scope: LifecycleCoroutineScope) {
        val flow = mViewModel.mTopicProfileFlow
        with(scope) {
            launch {
                flow
                    .map { it.loadStatus }
                    .distinctUntilChanged()
                    .collect { binding.mHintView.showByStatus(it) }
            }

            launch {
                flow
                    .map { it.topicItem }
                    .distinctUntilChanged()
                    .collect { mTopicInfoPanel?.updateTopicInfo(it) }
            }

            launch {
                // A first page or refresh replaces the panel contents, while the load-more list
                // below is appended.
                flow.map { it.memberList }
                    .distinctUntilChanged()
                    .collect { sortingData(it) }
            }

            launch {
                flow.map { it.loadMoreList }.distinctUntilChanged()
                    .collect { sortingData(it, true) }
            }

            launch {
                // Not deduplicated, so every emission re-applies the state; an empty lastId means
                // there are no further pages.
                flow.map { it.nextUrl }
                    .collect {
                        binding.mRecyclerView.setNoMoreLayout(it.isEmpty())
                    }
            }

            // Only a change in the flag matters; its value is ignored and any change ends the
            // load-more animation.
            launch {
                flow
                    .map { it.loadMoreCount }
                    .distinctUntilChanged()
                    .collect { binding.mRecyclerView.swipeToRefresh.finishLoadMore() }
            }

            launch {
                flow
                    .map { it.refreshCount }
                    .distinctUntilChanged()
                    .collect { binding.mRecyclerView.swipeToRefresh.finishRefresh() }
            }
        }
    }

    /**
     * Members whose role is not 1, 2 or 3 are dropped, and every kept member gets the viewer's own
     * role in selfRole so the panels can decide which actions to offer.
     */
    fun sortingData(
        list: List<TopicProfileApi.TopicMember>,
        isLoadMore: Boolean = false
    ) {
        // Roles: 1 = owner, 2 = admin, 3 = follower
        val owner = list.filter { it.role == 1 }

        owner.forEach {
            it.selfRole = mViewModel.mTopicProfileFlow.value.role
        }

        val admin = list.filter { it.role == 2 }

        admin.forEach {
            it.selfRole = mViewModel.mTopicProfileFlow.value.role
        }

        val follow = list.filter { it.role == 3 }

        follow.forEach {
            it.selfRole = mViewModel.mTopicProfileFlow.value.role
        }

        // A fresh list replaces the panels; a load-more page is appended to what they already
        // show.
        if (!isLoadMore) {
            mOwnerPanel?.clear()
            mAdminPanel?.clear()
            mFollowPanel?.clear()
            mStaffCount = 0
        }
        mStaffCount += owner.size + admin.size

        mOwnerPanel?.addAll(owner)
        mAdminPanel?.addAll(admin)
        mFollowPanel?.addAll(follow)

        // An empty first response leaves only the info header; the panels appear with the first
        // list that has members.
        if (!isAddPanel && list.isNotEmpty()) {
            isAddPanel = true
            (binding.mRecyclerView.mAdapter as? RecyclerArrayAdapter<TopicProfileApi.TopicMember>)
                ?.let { addPanelHeader(it) }
        }

        // Takes the topic's follower total minus the owners and admins listed so far, e.g. 10
        // followers with 1 owner and 2 admins gives 8.
        val followed =
            mViewModel.mTopicProfileFlow.value.topicItem.followers - mStaffCount

        mFollowPanel?.setFollowNum(followed)
    }

    fun menuClick(member: TopicProfileApi.TopicMember) {
        // The menu entries come from the view model for the chosen member and are shown in a
        // bottom dialog.
        val list = mViewModel.getMenuList(thisAty, member)
        BottomMenuDialog(list).show(supportFragmentManager)
    }
}
