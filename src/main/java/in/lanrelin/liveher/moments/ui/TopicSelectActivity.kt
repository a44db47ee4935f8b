/*
 * Lets the user pick a topic, either from a paged topic list or from a keyword search, and hands
 * the chosen topic back to the caller as the "topic" extra with RESULT_OK. Each list gets its own
 * AddTopicAdapter. The view model drives both lists through one uiStateFlow, and four coroutines
 * read the load state and the data for each side. UI actions only call view-model methods such as
 * refresh, loadMore, search and searchLoadMore. The adapters are filled only by the collectors.
 * The search panel sits over the topic list while a search is active and closes again on clear, on
 * an empty field or on back.
 */
package `in`.lanrelin.liveher.moments.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.adapter.AddTopicAdapter
import `in`.lanrelin.liveher.moments.databinding.ActivityTopicSelectBinding
import `in`.lanrelin.liveher.moments.viewmodel.AddTopicViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class TopicSelectActivity: BaseViewBindingActivity<ActivityTopicSelectBinding>(){
    /**
     * Read by the UI listeners and by the collectors in collectUiState. The viewModels delegate
     * scopes it to this activity, so it survives configuration changes.
     */
    val mViewModel by viewModels<AddTopicViewModel>()
    /**
     * Assigned in init(binding) before collectUiState starts. The collectors read itemCount and
     * call clear and addAll on both adapters, so any earlier access would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var listAdapter: AddTopicAdapter
    lateinit var searchAdapter: AddTopicAdapter

    override fun onCreateViewBinding(): ActivityTopicSelectBinding {
        return ActivityTopicSelectBinding.inflate(layoutInflater)
    }

    /**
     * The order matters: init(binding) creates the adapters before the collectors that use them
     * are launched.
     */
    override fun init(savedInstanceState: Bundle?) {
        init(binding)
        collectUiState(lifecycleScope)
    }

    fun init(binding: ActivityTopicSelectBinding) {
        binding.ysToolbar.setTitle(R.string.moment_topic_add)
        binding.ysToolbar.showBackIcon(true)
        // Resets the field, hides the keyboard, drops the search results and closes the panel.
        // setText("") also fires afterTextChanged, which clears again, and clearing twice does no
        // harm.
        binding.imgClear.setOnClickListenerDebounced {
            binding.edtSearch.setText("")
            KeyboardUtils.hideSoftInput(binding.edtSearch)
            searchAdapter.clear()
            binding.mSearchLayout.visibility = View.GONE
        }
        // Only the IME search action is handled. Returning false for any other action leaves it to
        // the default handling.
        binding.edtSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = v.text.toString().trim()

                // A blank keyword such as "   " trims to empty, so it closes the panel instead of
                // sending a query.
                if (keyword.isNotEmpty()) {
                    binding.mSearchLayout.visibility = View.VISIBLE
                    // Old results are dropped before the new query, so results from the previous
                    // keyword never show while the new search loads.
                    searchAdapter.clear()
                    mViewModel.search(keyword)
                } else {
                    binding.mSearchLayout.visibility = View.GONE
                    searchAdapter.clear()
                }
                KeyboardUtils.hideSoftInput(binding.edtSearch)
                true
            } else {
                false
            }
        }

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(str: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Emptying the field, by typing or by setText(""), hides the clear icon and closes the
            // search panel. Non-empty text does not start a search; only the IME action does.
            override fun afterTextChanged(s: Editable) {
                binding.imgClear.visibility = if (TextUtils.isEmpty(s)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                if (TextUtils.isEmpty(s)) {
                    searchAdapter.clear()
                    binding.mSearchLayout.visibility = View.GONE
                }
            }
        })

        binding.mTopicList.apply {
            setLayoutManager(LinearLayoutManager(this@TopicSelectActivity))
            // Picking a topic ends the activity with that topic as the "topic" extra. The position
            // and view arguments are ignored.
            listAdapter = AddTopicAdapter(this@TopicSelectActivity) { pos, topic, view ->
                val result = Intent().apply {
                    putExtra("topic", topic)
                }
                setResult(RESULT_OK, result)
                finish()
            }
            setAdapter(listAdapter)

            // These listeners only ask the view model for data. The list is filled later by the
            // topicData collector.
            setRefreshListener {
                mViewModel.refresh()
            }
            setLoadMoreListener {
                mViewModel.loadMore()
            }
        }
        binding.mSearchList.apply {
            setLayoutManager(LinearLayoutManager(this@TopicSelectActivity))
            // This is the same pick-and-finish handling as the main list, so a topic picked from a
            // search result returns the same way.
            searchAdapter = AddTopicAdapter(this@TopicSelectActivity) { pos, topic, view ->
                val result = Intent().apply {
                    putExtra("topic", topic)
                }
                setResult(RESULT_OK, result)
                finish()
            }
            setAdapter(searchAdapter)

            setRefreshListener {
                mViewModel.searchRefresh()
            }
            setLoadMoreListener {
                mViewModel.searchLoadMore()
            }
        }

        // Retry passes true, just as the first load at the end of init does.
        binding.mTopicHint.setOnTryAgainClick {
            mViewModel.refresh(true)
        }
        binding.mSearchHint.setOnTryAgainClick {
            mViewModel.searchRefresh(true)
        }

        mViewModel.refresh(true)
    }

    /**
     * Back first closes an open search panel. Only when the panel is hidden does the activity
     * finish as usual.
     */
    override fun onBackPressed() {
        if (binding.mSearchLayout.visibility == View.VISIBLE) {
            binding.edtSearch.setText("")
            searchAdapter.clear()
            binding.mSearchLayout.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Each launch collects one part of the same state flow. mapNotNull skips states where that
     * part is null, so a collector reacts only to its own field.
     */
    private fun collectUiState(scope: CoroutineScope) {
        val uiStateFlow = mViewModel.uiStateFlow

        //加载状态
        scope.launch {
            uiStateFlow
                .mapNotNull { it.loadingState }
                .collect {
                    binding.run {
                        // 0: idle, 1: loading, 2: error
                        when (it.mLoadType) {
                            // Idle stops both the refresh and the load-more animations of the
                            // topic list.
                            0 -> {
                                mTopicHint.showNothing()
                                mTopicList.swipeToRefresh.finishLoadMore()
                                mTopicList.swipeToRefresh.finishRefresh()
                            }
                            1 -> {
                                mTopicHint.showLoading()
                            }
                            2 -> {
                                mTopicList.swipeToRefresh.finishLoadMore()
                                mTopicList.swipeToRefresh.finishRefresh()
                                // On error, the error view replaces the list only when the list is
                                // empty. If items are already shown, for example when a load-more
                                // fails, the list stays and the hint is hidden.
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
            uiStateFlow
                .mapNotNull { it.searchLoadingState }
                .collect {
                    binding.run {
                        when (it.mLoadType) {
                            0 -> {
                                mSearchHint.showNothing()
                                mSearchList.swipeToRefresh.finishLoadMore()
                                mSearchList.swipeToRefresh.finishRefresh()
                            }
                            1 -> {
                                mSearchHint.showLoading()
                            }
                            2 -> {
                                mSearchList.swipeToRefresh.finishLoadMore()
                                mSearchList.swipeToRefresh.finishRefresh()
                                // Uses the same rule as the topic list: the error view appears
                                // only when there are no search results to keep.
                                if (searchAdapter.itemCount == 0) {
                                    mSearchHint.showError()
                                } else {
                                    mSearchHint.showNothing()
                                }
                            }
                        }
                    }
                }
        }

        //话题数据
        scope.launch {
            // distinctUntilChanged drops a topicData equal to the last one, so a repeated state
            // does not append the same page twice.
            uiStateFlow
                .mapNotNull { it.topicData }
                .distinctUntilChanged()
                .collect {
                    // A refresh rebuilds the list from scratch: a header, the recent topics, then
                    // a header before the recommended topics. For example, 2 recent and 3
                    // recommended give 1+2+1+3 = 7 items. Without a refresh, only the new
                    // recommendedList is appended.
                    if (it.refresh) {
                        listAdapter.clear()
                        if (it.recentlyUseList.isNotEmpty()) {
                            // section header for recently used topics
                            listAdapter.add(TopicItem(itemType = 1))
                            listAdapter.addAll(it.recentlyUseList)
                        }
                        if (it.recommendedList.isNotEmpty()) {
                            // section header for recommended topics
                            listAdapter.add(TopicItem(itemType = 2))
                        }
                    }
                    listAdapter.addAll(it.recommendedList)
                    // If the list is still empty after the update, the hint is shown instead of
                    // the list.
                    if (listAdapter.itemCount > 0) {
                        binding.mTopicHint.showNothing()
                    } else {
                        binding.mTopicHint.showHint()
                    }
                    // Passes the view model's noMoreData flag on to the list's swipeToRefresh.
                    binding.mTopicList.swipeToRefresh.setNoMoreData(it.noMoreData)
                }
        }

        //搜索数据
        scope.launch {
            // Follows the topic-data pattern without section headers: a refresh clears the list
            // first, and otherwise the new page is appended.
            uiStateFlow
                .mapNotNull { it.searchData }
                .distinctUntilChanged()
                .collect {
                    if (it.refresh) {
                        searchAdapter.clear()
                    }
                    searchAdapter.addAll(it.topicList)
                    if (searchAdapter.itemCount > 0) {
                        binding.mSearchHint.showNothing()
                    } else {
                        binding.mSearchHint.showHint()
                    }
                    // Passes the search's noMoreData flag to the search list's swipeToRefresh, in
                    // the same way as for the topic list.
                    binding.mSearchList.swipeToRefresh.setNoMoreData(it.noMoreData)
                }
        }
    }
}
