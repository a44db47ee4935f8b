/*
 * Shows a refreshable, paged list of TopicItem rows with a hint view, and passes load-more,
 * refresh, retry and row clicks to the callbacks given to the constructor. loadFragment builds the
 * fragment and adds it to a container. The transaction commits later, so setup made right away
 * goes into a queue of actions that onViewCreated replays. Data and status calls do something only
 * once the binding exists; before that they are silently dropped. Showing and hiding act on the
 * host container, not on the fragment.
 */
package `in`.lanrelin.liveher.moments.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.expansion.getMAdapter
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.moments.adapter.TopicFollowAdapter
import `in`.lanrelin.liveher.moments.databinding.FragmentTopicListBinding
import `in`.lanrelin.liveher.widget.LoadStatus
import `in`.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView

class TopicListFragment(
    private val loadMoreCallback: () -> Unit = {},
    private val errorCallback: () -> Unit = {},
    private val refreshCallback: () -> Unit = {},
    private val itemClickCallback: (TopicItem?) -> Unit = {},
) : BaseViewBindingFragment<FragmentTopicListBinding>() {

    companion object {
        /**
         * Returns the instance at once, but its view is not created until the commit runs, so only
         * queued setup applies right away.
         */
        fun loadFragment(
            container: FrameLayout, fragmentManager: FragmentManager, loadMoreCallback: () -> Unit = {},
            errorCallback: () -> Unit = {}, refreshCallback: () -> Unit = {},
            itemClickCallback: (TopicItem?) -> Unit = {}
        ): TopicListFragment {
            val topicListView =
                TopicListFragment(loadMoreCallback, errorCallback, refreshCallback, itemClickCallback)
            fragmentManager.beginTransaction()
                .add(container.id, topicListView)
                .commit()
            return topicListView
        }
    }

    // Actions queued before the view exists; run once in onViewCreated
    private val mRunnableList = mutableListOf<Runnable>()

    fun setHintSrc(@DrawableRes hintSrcId: Int) {
        mRunnableList.add {
            if (isBindingInitSuccess()) {
                binding.mHintView.setHintSrcId(hintSrcId)
            }
        }
    }

    fun setHintText(@StringRes textRes: Int) {
        mRunnableList.add {
            if (isBindingInitSuccess()) {
                binding.mHintView.setHintText(getString(textRes))
            }
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTopicListBinding {
        // Inflates from the fragment's context and ignores the passed inflater and container, so
        // no parent layout params are applied.
        return FragmentTopicListBinding.inflate(LayoutInflater.from(requireContext())).apply {
            mRecyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                setAdapter(TopicFollowAdapter(requireContext()).apply {
                    // getOrNull turns a stale or out-of-range position into a null item instead of
                    // an exception.
                    setOnItemClickListener { position ->
                        itemClickCallback.invoke(allData.getOrNull(position))
                    }
                })
                setLoadMoreListener {
                    loadMoreCallback.invoke()
                }
                setRefreshListener {
                    refreshCallback.invoke()
                }
            }
            mHintView.setOnTryAgainClick {
                errorCallback.invoke()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRunnableList.forEach {
            it.run()
        }
    }

    /**
     * Replaces the rows: clear first, then the same path as addAll; both steps need an initialized
     * binding.
     */
    fun clearAndLoad(it: List<TopicItem>) {
        if (isBindingInitSuccess()) {
            binding.mRecyclerView.getMAdapter()?.clear()
            addAll(it)
        }
    }

    fun addAll(it: List<TopicItem>) {
        if (isBindingInitSuccess()) {
            binding.mRecyclerView.getMAdapter()?.addAll(it)
        }
    }

    fun showByStatus(it: LoadStatus) {
        if (isBindingInitSuccess()) {
            binding.mHintView.showByStatus(it)
        }
    }

    /**
     * Only whether the string is empty reaches the list; its text is not used.
     */
    fun setNoMoreLayout(it: String) {
        if (isBindingInitSuccess()) {
            binding.mRecyclerView.setNoMoreLayout(it.isEmpty())
        }
    }

    /**
     * Ends the load-more indicator; call it after each loadMoreCallback batch, or the indicator
     * keeps spinning.
     */
    fun finishLoadMore() {
        if (isBindingInitSuccess()) {
            binding.mRecyclerView.swipeToRefresh.finishLoadMore()
        }
    }

    fun finishRefresh() {
        if (isBindingInitSuccess()) {
            binding.mRecyclerView.swipeToRefresh.finishRefresh()
        }
    }

    // Shows the container that hosts this fragment
    fun show() {
        // Does nothing if the view is gone or its parent is not a View.
        val rootView = view?.parent as? View
        rootView?.apply {
            visibility = View.VISIBLE
        }
    }

    // Hides the container that hosts this fragment
    fun dismiss() {
        val rootView = view?.parent as? View
        rootView?.apply {
            visibility = View.GONE
        }
    }

    fun getRecyclerView(): EasyRecyclerView = binding.mRecyclerView

    /**
     * Same queue as the hint setters; the runnable runs at the next onViewCreated.
     */
    fun addRunnable(runnable: Runnable) {
        mRunnableList.add(runnable)
    }
}
