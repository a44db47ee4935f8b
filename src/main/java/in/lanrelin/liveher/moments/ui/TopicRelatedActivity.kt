/*
 * Shows a refreshable, paged list of topics related to the "aid" intent extra, and opens a topic's
 * home page when a row is tapped. init checks the id, sets up the toolbar, list and hint view,
 * starts two collectors on the view model's UI state flow, then sets the id and asks for the first
 * refresh. One collector maps loading states onto the hint view. The other replaces or appends
 * adapter rows and updates the no-more-data flag.
 */
package `in`.lanrelin.liveher.moments.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.TopicHomeJump
import `in`.lanrelin.liveher.moments.adapter.RelatedTopicAdapter
import `in`.lanrelin.liveher.moments.databinding.ActivityTopicRelatedBinding
import `in`.lanrelin.liveher.moments.viewmodel.RelatedTopicViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class TopicRelatedActivity : BaseViewBindingActivity<ActivityTopicRelatedBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        val aid = intent.getStringExtra("aid").orEmpty()
        // A missing or empty id closes the screen before any view or request is set up.
        if (aid.isEmpty()) {
            finish()
            return
        }
        // Views and listAdapter must exist before collection starts, since both collectors read
        // the lateinit listAdapter and would throw if it were unset.
        init(binding)
        collectUiState(lifecycleScope)
        // The id is assigned before refresh so that the first load already uses it.
        mViewModel.run {
            this.aid = aid
            refresh(true)
        }
    }

    val mViewModel by viewModels<RelatedTopicViewModel>()

    lateinit var listAdapter: RelatedTopicAdapter

    fun init(binding: ActivityTopicRelatedBinding) {
        mStatModel.fillPageData(443)

        binding.ysToolbar.run {
            setTitle(R.string.related_topic)
            showBackIcon(true)
        }
        binding.mTopicList.run {
            layoutManager = LinearLayoutManager(this@TopicRelatedActivity)
            listAdapter = RelatedTopicAdapter(this@TopicRelatedActivity).also {
                // getOrNull makes a tap on a position that no longer exists do nothing instead of
                // throwing.
                it.setOnItemClickListener { pos ->
                    it.allData.getOrNull(pos)?.also { item ->
                        TopicHomeJump.jumpHome(
                            this@TopicRelatedActivity,
                            item,
                            mStatModel,
                            100005
                        )
                    }
                }
            }
            adapter = listAdapter
            setRefreshListener {
                mViewModel.refresh()
            }
            setLoadMoreListener {
                mViewModel.loadMore()
            }
        }
        binding.mTopicHint.run {
            setOnTryAgainClick {
                mViewModel.refresh(true)
            }
        }
    }

    private fun collectUiState(scope: CoroutineScope) {
        val stateFlow = mViewModel.uiStateFlow
        scope.launch {
            stateFlow.mapNotNull { it.loadingState }.collect {
                binding.run {
                    // Load type: 0 = done, 1 = loading, 2 = failed
                    when (it.mLoadType) {
                        0 -> {
                            mTopicHint.showNothing()
                        }
                        1 -> {
                            mTopicHint.showLoading()
                        }
                        // A failed load shows the error view only when the list is empty; if rows
                        // are already shown they stay visible and the hint is hidden.
                        2 -> {
                            if (listAdapter.itemCount == 0) {
                                mTopicHint.showError()
                            } else {
                                mTopicHint.showNothing()
                            }
                        }
                    }
                }
            }
        }
        scope.launch {
            // distinctUntilChanged drops a re-emitted equal topic data, so the same page is not
            // appended twice.
            stateFlow.mapNotNull { it.topicData }.distinctUntilChanged().collect {
                binding.run {
                    // A refresh page replaces the rows, and any other page is appended; with 10
                    // rows shown, a load-more page of 5 gives 15, while a refresh page of 5 gives
                    // 5.
                    if (it.refresh) {
                        listAdapter.clear()
                    }
                    listAdapter.addAll(it.topicList)
                    if (listAdapter.itemCount > 0) {
                        mTopicHint.showNothing()
                    } else {
                        // An empty list after the update shows the hint view instead of a blank
                        // screen.
                        mTopicHint.showHint()
                    }
                    mTopicList.swipeToRefresh.setNoMoreData(it.noMoreData)
                }
            }
        }
    }

    override fun onCreateViewBinding() = ActivityTopicRelatedBinding.inflate(layoutInflater)
}
