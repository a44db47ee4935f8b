/*
 * Runs a topic search screen built around one text field. goSearch trims the field, shows the
 * result fragment and asks the view model for matching topics; the IME search key and the
 * fragment's callbacks all reach it. collectUI starts one coroutine per field of the view model's
 * search and recommend flows, pushing history, load status, topic pages and refresh or load-more
 * completion into the views. Emptying the field reloads history and hot searches and swaps the
 * results back for the empty group. init calls initView, which creates the result fragment before
 * collectUI starts, so the collectors find it present.
 */
package `in`.lanrelin.liveher.moments.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.setMargin
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.mars.MarsManagerService
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.TopicHomeJump
import `in`.lanrelin.liveher.moments.databinding.ActivityTopicSearchBinding
import `in`.lanrelin.liveher.moments.fragment.TopicListFragment
import `in`.lanrelin.liveher.moments.viewmodel.TopicSearchViewModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.ScreenUtils
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class TopicSearchActivity : BaseViewBindingActivity<ActivityTopicSearchBinding>() {
    /**
     * Result list fragment; it stays null until initView loads it, so every use goes through a
     * safe call.
     */
    @JvmField
    var mSearchContentFragment: TopicListFragment? = null


    /**
     * Scoped to this activity by viewModels(), so it and its flows survive configuration changes.
     */
    val mViewModel: TopicSearchViewModel by viewModels()

    @SuppressLint("CheckResult")
    fun initView() {
        mStatModel.fillPageData(430)
        binding.viewSearchTop.setMargin(top = ScreenUtils.getStatusBarHeight(this))
        binding.txtSearchCancel.setOnClickListenerDebounced {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.viewHomeRoomListSearchBg.apply {
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            // The listener returns goSearch's result, so the search action counts as handled only
            // when the trimmed query is non-empty; a blank query returns false.
            setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mStatModel.click(eventId = 1011)
                    return@setOnEditorActionListener goSearch()
                }
                return@setOnEditorActionListener false
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int, after: Int
                ) {

                }

                // The clear icon follows the raw text, so whitespace alone shows it even though
                // goSearch would reject that text.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    binding.ivInputClear.visibility = if (s.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    // Only a truly empty field restores history, hot searches and the empty group;
                    // text that is only spaces leaves the current results on screen.
                    if (s.isEmpty()) {
                        mViewModel.getHistoryList()
                        mViewModel.fetchHotSearch()

                        dismissSearchContent()
                    }
                }

                override fun afterTextChanged(s: Editable) {
                }
            })
        }
        // The callbacks, in order, ask for the next page, rerun the search, rerun it with refresh
        // = true, and open a tapped topic's home page; a null topic is ignored.
        mSearchContentFragment = TopicListFragment.loadFragment(
            binding.mFragmentContainer,
            supportFragmentManager,
            {
                mViewModel.loadMore()
            },
            {
                goSearch()
            },
            {
                goSearch(refresh = true)
            },
            {
                it?.let {
                    TopicHomeJump.jumpHome(
                        thisAty,
                        it,
                        mStatModel,
                        100005
                    )
                }
            })

        mSearchContentFragment?.let {
            it.setHintSrc(R.drawable.search_empty)
            it.setHintText(R.string.no_search_result)
        }
        // Collection starts only after the fragment exists, so the collectors' safe calls reach
        // it.
        collectUI(lifecycleScope)
    }

    /**
     * Fills the field and moves the cursor to the end; setText fires the TextWatcher, so an empty
     * string would also reset the screen to history.
     */
    fun setSelections(text: String) {
        binding.viewHomeRoomListSearchBg.setText(text)
        val textLength = Math.max(binding.viewHomeRoomListSearchBg.text.toString().length, 0)
        binding.viewHomeRoomListSearchBg.setSelection(textLength)

    }

    /**
     * Trims the field, so "  cats " searches "cats"; returns true only when a query was sent, and
     * passes refresh through to fetchList.
     */
    fun goSearch(refresh: Boolean = false): Boolean {
        binding.viewHomeRoomListSearchBg.text.toString().trim().let {
            if (it.isNotEmpty()) {
                showSearchContent()
                mViewModel.fetchList(it, refresh)
                // The click event is logged only for non-empty queries.
                Count.getInstance().onEventV2(
                    "button_click",
                    mapOf("button_type" to 2, "button_id" to 2002)
                )
                return true
            }
        }
        return false
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initView()
        Count.getInstance().onEventV2("search_click_event")

        // Gives the field a shared-element transition name so a transition can match it by that
        // name.
        ViewCompat.setTransitionName(binding.viewHomeRoomListSearchBg, "room_popular_search")

        binding.viewHomeRoomListSearchBg.apply {
            // After 500 ms the field takes focus, the keyboard opens and history and hot searches
            // are loaded.
            postDelayed({
                requestFocus()
                KeyboardUtils.showSoftInput(this)
                mViewModel.getHistoryList()
                mViewModel.fetchHotSearch()

            }, 500)
        }


        binding.ivInputClear.setOnClickListenerDebounced {
            // Setting empty text triggers onTextChanged, which reloads history and hides the
            // results.
            binding.viewHomeRoomListSearchBg.setText("")
            Count.getInstance().onEvent("search_history_event")

        }

    }

    override fun onResume() {
        super.onResume()
        // The scene is set on every resume, not just on first start.
        MarsManagerService.getInstance().setScene(10010)
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen leaves the foreground.
        KeyboardUtils.hideSoftInput(binding.viewHomeRoomListSearchBg)
    }

    override fun onCreateViewBinding(): ActivityTopicSearchBinding {
        return ActivityTopicSearchBinding.inflate(layoutInflater)
    }


    /**
     * Each launch collects one projection of a flow in lifecycleScope, independently of the
     * others, until the activity is destroyed.
     */
    private fun collectUI(scope: LifecycleCoroutineScope) {

        val mSearchFlow = mViewModel.mSearchFlow
        scope.launch {
            // A null or empty history hides the container; otherwise every distinct list re-inits
            // its callbacks, sets the title and sets the data.
            mSearchFlow.map { it.historyList }.distinctUntilChanged().collect { it ->
                if (it.isNullOrEmpty()) binding.mSearchHistoryContainer.visibility =
                    View.GONE else {
                    binding.mSearchHistoryContainer.visibility = View.VISIBLE
                    binding.mSearchHistoryContainer.initView({
                        when (it) {
                            // Action code 0 clears the history; other codes are ignored.
                            0 -> mViewModel.clearHistory()
                            else -> Unit
                        }
                    }, {
                        // The tapped entry fills the field, so onTextChanged sees non-empty text
                        // and leaves the results visible before the non-refresh fetch.
                        setSelections(it)
                        showSearchContent()
                        mViewModel.fetchList(it, false)
                    })
                    binding.mSearchHistoryContainer.setTitle(
                        R.string.recent_searches.getStr()
                    )
                    binding.mSearchHistoryContainer.setData(it)
                }
            }
        }
        scope.launch {
            // This projection has no distinctUntilChanged, so each emission it receives reapplies
            // the no-more state.
            mSearchFlow.map { it.noMore }.collect {
                mSearchContentFragment?.setNoMoreLayout(it)
            }
        }
        scope.launch {
            mSearchFlow.map { it.loadStatus }.distinctUntilChanged().collect {
                mSearchContentFragment?.showByStatus(it)

            }
        }
        scope.launch {
            // mapNotNull skips null lists; a new topics list replaces the results, while
            // moreTopics appends a page.
            mSearchFlow.mapNotNull { it.topics }.distinctUntilChanged().collect {
                mSearchContentFragment?.clearAndLoad(it)

            }
        }
        scope.launch {
            mSearchFlow.mapNotNull { it.moreTopics }.distinctUntilChanged().collect {
                mSearchContentFragment?.addAll(it)

            }
        }
        scope.launch {
            // loadMore and refresh serve only as signals here: a non-null value ends the spinner,
            // but an equal value repeated back to back is dropped.
            mSearchFlow.mapNotNull { it.loadMore }.distinctUntilChanged().collect {
                mSearchContentFragment?.finishLoadMore()
            }
        }
        scope.launch {
            mSearchFlow.mapNotNull { it.refresh }.distinctUntilChanged().collect {
                mSearchContentFragment?.finishRefresh()
            }
        }
        val mRecommendFlow = mViewModel.mRecommendFlow
        scope.launch {
            // An empty recommendation list changes nothing; each distinct non-empty list loads a
            // recommended fragment into its container again.
            mRecommendFlow.mapNotNull { it.topics }.distinctUntilChanged().collect {
                val empty = it.isEmpty()
                if (!empty) {
                    binding.mRecommendedTitleTv.setText(R.string.recommend_topics)
                    val fragment = TopicListFragment.loadFragment(
                        binding.mRecommendedFragmentContainer,
                        supportFragmentManager
                    ) {
                        it?.let {
                            TopicHomeJump.jumpHome(
                                thisAty,
                                it,
                                mStatModel,
                                1146
                            )
                        }
                    }
                    // The recommended list is static: no refresh, load more or bounce
                    fragment.addRunnable(Runnable {
                        fragment.getRecyclerView().swipeToRefresh.apply {
                            setEnableRefresh(false)
                            setEnableLoadMore(false)
                            setEnableOverScrollBounce(false)
                        }
                        fragment.addAll(it)
                    })
                }
            }
        }

    }

    /**
     * The results and the empty group are shown in turn; this one hides the empty group and shows
     * results, and dismissSearchContent does the reverse.
     */
    fun showSearchContent() {
        binding.mEmptyGroup.visibility = View.GONE
        mSearchContentFragment?.show()
    }

    fun dismissSearchContent() {
        binding.mEmptyGroup.visibility = View.VISIBLE
        mSearchContentFragment?.dismiss()
    }


}
