/*
 * Shows one category's topics in a swipe-refresh list and lets the user follow or unfollow each
 * topic from its row. List content comes from the activity-scoped TopicSquareViewModel: collectUI
 * splits its mCategoryTopicFlow into separate collectors for replaced rows, appended rows, load
 * status, the paging end and the spinner-finish signals. Follow taps go through the
 * fragment-scoped TopicOperationViewModel, whose start callback changes a row's follow status at
 * once and whose end callback puts it back if the action fails. update needs the view to exist,
 * because it reads binding and registers those callbacks, and nothing loads until update sets a
 * category.
 */
package `in`.lanrelin.liveher.moments.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.expansion.getMAdapter
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.TopicHomeJump
import `in`.lanrelin.liveher.moments.adapter.CategoryItemAdapter
import `in`.lanrelin.liveher.moments.api.TopicSquareApi
import `in`.lanrelin.liveher.moments.databinding.FragmentAllTopicListBinding
import `in`.lanrelin.liveher.moments.model.UserAction
import `in`.lanrelin.liveher.moments.viewmodel.TopicOperationViewModel
import `in`.lanrelin.liveher.moments.viewmodel.TopicSquareViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * List state lives in an activity-scoped view model, so it is shared with the hosting activity,
 * while follow actions use a view model owned by this fragment alone.
 */
class AllTopicListFragment : BaseViewBindingFragment<FragmentAllTopicListBinding>() {

    private val mViewModel by activityViewModels<TopicSquareViewModel>()
    private val mActionViewModel by viewModels<TopicOperationViewModel>()

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentAllTopicListBinding {
        // The adapter, row handlers and paging listeners are all wired here, so they exist before
        // onViewCreated starts collecting into the adapter.
        return FragmentAllTopicListBinding.inflate(LayoutInflater.from(requireContext())).apply {
            mRecyclerView.apply {
                this.layoutManager = LinearLayoutManager(requireContext())
                val adapter =
                    CategoryItemAdapter(requireContext()) {
                        // The row button toggles: a topic already followed sends CANCEL_FOLLOW,
                        // otherwise FOLLOW. The row is not changed here; it changes only through
                        // the callbacks registered in update.
                        val actionType = if (it.isFollow()) {
                            UserAction.CANCEL_FOLLOW
                        } else {
                            UserAction.FOLLOW
                        }
                        mActionViewModel.actionUser("", it.getTopicRid(), actionType)

                        // Page data is filled with this topic's id and name before the click is
                        // recorded, so the click event carries the tapped topic.
                        mStatModel.fillPageData(
                            410,
                            toJson {
                                put("topic_id", it.getTopicRid())
                                put("topic_name", it.getName())
                            }
                        )
                        mStatModel.click(elementId = 1050)
                    }
                // getOrNull makes a click whose position is beyond the current data, for example
                // after a refresh has shrunk the list, do nothing instead of throwing.
                adapter.setOnItemClickListener { position ->
                    adapter.getAllData().getOrNull(position)?.let {
                        TopicHomeJump.jumpHome(requireContext(), it, mStatModel, 100005)
                    }
                }
                this.adapter = adapter
                // Load more asks for the next page, whose rows arrive through loadMoreList and are
                // appended.
                setLoadMoreListener {
                    mViewModel.categoryLoadMore()
                }
                // Pull-to-refresh reloads the category, and its rows arrive through refreshList
                // and replace the whole list.
                setRefreshListener {
                    mViewModel.updateCategory(true)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collectors run in the view lifecycle's scope, so they are cancelled when the
        // fragment's view is destroyed.
        collectUI(viewLifecycleOwner.lifecycleScope)
        mStatModel.fillPageData(410, "")
    }

    /**
     * Shows the category name, hands the category to the shared view model and loads its topics.
     */
    fun update(categoryItem: TopicSquareApi.CategoryItem) {
        binding.mCategoryTitleTv.text = categoryItem.getCategoryName()
        mViewModel.also {
            it.setCategoryItem(categoryItem)
            it.updateCategory()
        }

        mActionViewModel.also {
            // The start callback scans every adapter row and, for each TopicItem whose topic id
            // equals uid, sets status 1 for FOLLOW or 0 for CANCEL_FOLLOW and redraws only that
            // row. Rows of other types are skipped, and several rows with the same id would all
            // change.
            it.userActionStartCallback = { uid, actionType ->
                when(actionType) {
                    UserAction.FOLLOW -> {
                        binding.mRecyclerView.getMAdapter()?.also { adapter ->
                            adapter.getAllData().forEachIndexed { index, any ->
                                if (any is TopicItem) {
                                    if (any.getTopicRid() == uid) {
                                        any.setFollowStatus(1)
                                        adapter.notifyItemChanged(index)
                                    }
                                }
                            }
                        }
                    }
                    UserAction.CANCEL_FOLLOW -> {
                        binding.mRecyclerView.getMAdapter()?.also { adapter ->
                            adapter.getAllData().forEachIndexed { index, any ->
                                if (any is TopicItem) {
                                    if (any.getTopicRid() == uid) {
                                        any.setFollowStatus(0)
                                        adapter.notifyItemChanged(index)
                                    }
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
            it.userActionEndCallback = { uid, isSuccess, actionType ->
                // On failure, roll back the follow state set when the action started
                if (!isSuccess) {
                    when(actionType) {
                        UserAction.FOLLOW -> {
                            binding.mRecyclerView.getMAdapter()?.also { adapter ->
                                adapter.getAllData().forEachIndexed { index, any ->
                                    if (any is TopicItem) {
                                        if (any.getTopicRid() == uid) {
                                            any.setFollowStatus(0)
                                            adapter.notifyItemChanged(index)
                                        }
                                    }
                                }
                            }
                        }
                        UserAction.CANCEL_FOLLOW -> {
                            binding.mRecyclerView.getMAdapter()?.also { adapter ->
                                adapter.getAllData().forEachIndexed { index, any ->
                                    if (any is TopicItem) {
                                        if (any.getTopicRid() == uid) {
                                            any.setFollowStatus(1)
                                            adapter.notifyItemChanged(index)
                                        }
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                } else {
                    // On success only a follow shows a toast, while a successful cancel stays
                    // silent because its row was already updated when the action started.
                    when(actionType) {
                        UserAction.FOLLOW -> {
                            toastShort(R.string.followed)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Each state field gets its own coroutine. mapNotNull drops states where that field is null,
     * and distinctUntilChanged skips a repeated value, so an emission that changes only loadStatus
     * does not add the same refreshList again.
     */
    private fun collectUI(scope: LifecycleCoroutineScope) {
        mViewModel.mCategoryTopicFlow
            .apply {
                scope.launch {
                    mapNotNull { it.refreshList }
                        .distinctUntilChanged()
                        .collectLatest {
                            // A refresh replaces the rows: clearing first keeps old rows from
                            // staying above the new first page.
                            binding.mRecyclerView.getMAdapter()?.also { adapter ->
                                adapter.clear()
                                adapter.addAll(it)
                            }
                        }
                }
                scope.launch {
                    mapNotNull { it.loadMoreList }
                        .distinctUntilChanged()
                        .collectLatest {
                            // Load more only appends, so earlier pages stay in place.
                            binding.mRecyclerView.getMAdapter()?.also { adapter ->
                                adapter.addAll(it)
                            }
                        }
                }
                scope.launch {
                    mapNotNull { it.loadStatus }
                        .distinctUntilChanged()
                        .collectLatest {
                            // The hint view chooses what to show from the load status alone.
                            binding.mHintView.showByStatus(it)
                        }
                }
                scope.launch {
                    // This collector does not filter repeats, so every non-null nextId reapplies
                    // the footer. An empty nextId means there is no further page and shows the
                    // no-more layout, and any other value hides it.
                    mapNotNull { it.nextId }
                        .collectLatest {
                            binding.mRecyclerView.setNoMoreLayout(it.isEmpty())
                        }
                }
                scope.launch {
                    // The value is not read and only ends the load-more spinner. Because of
                    // distinctUntilChanged, an identical value emitted twice in a row ends it only
                    // once.
                    mapNotNull { it.loadMoreFinish }
                        .distinctUntilChanged()
                        .collectLatest {
                            binding.mRecyclerView.swipeToRefresh.finishLoadMore()
                        }
                }
                scope.launch {
                    // The refresh spinner ends the same way, on each new non-null refreshFinish
                    // value.
                    mapNotNull { it.refreshFinish }
                        .distinctUntilChanged()
                        .collect {
                            binding.mRecyclerView.swipeToRefresh.finishRefresh()
                        }
                }
            }
    }
}
