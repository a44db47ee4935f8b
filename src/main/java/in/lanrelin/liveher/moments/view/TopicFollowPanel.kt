/*
 * Shows a topic's recent followers with an empty-state group and a follower total in the title.
 * initView installs the adapter and row click. addAll and clear apply at once when the panel is
 * attached, or are queued until onAttachedToWindow replays them in order. List changes never touch
 * the title; only setFollowNum writes the count.
 */
package `in`.lanrelin.liveher.moments.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import `in`.lanrelin.liveher.expansion.str
import `in`.lanrelin.liveher.expansion.mAdapter
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.adapter.TopicMemberAdapter
import `in`.lanrelin.liveher.moments.api.TopicProfileApi
import `in`.lanrelin.liveher.moments.databinding.LayoutTopicFollowBinding
import `in`.lanrelin.liveher.utils.NumberUtil

class TopicFollowPanel @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {

    private var binding: LayoutTopicFollowBinding
    /**
     * Holds list updates requested before attach; cleared once they have been replayed.
     */
    private var mRunnableList: MutableList<Runnable> = mutableListOf()

    init {
        LayoutInflater.from(mContext).inflate(R.layout.layout_topic_follow, this, true)
        binding = LayoutTopicFollowBinding.bind(this)
    }

    fun addAll(list: List<TopicProfileApi.TopicMember>) {
        val runnable = Runnable {
            binding.mAdminRecyclerView.mAdapter?.addAll(list)
            showEmpty()
        }
        if (isAttachedToWindow) {
            runnable.run()
        } else {
            mRunnableList.add(runnable)
        }
    }

    fun clear() {
        val runnable = Runnable {
            binding.mAdminRecyclerView.mAdapter?.clear()
            showEmpty()
        }
        if (isAttachedToWindow) {
            runnable.run()
        } else {
            mRunnableList.add(runnable)
        }
    }

    fun initView(menuClick: (TopicProfileApi.TopicMember) -> Unit) {
        val binding = binding
        binding.mAdminTv.text = R.string.recently_followers.str
        val mAdminRecyclerView = binding.mAdminRecyclerView
        mAdminRecyclerView.layoutManager = LinearLayoutManager(mContext)
        val adapter = TopicMemberAdapter(mContext, menuClick)
        // Row clicks open the tapped member's home page by aid, and menuClick is handed to the
        // adapter.
        adapter.setOnItemClickListener {
            adapter.getAllData().getOrNull(it)?.apply {
                LoginManager.getInstance().goHomePage(aid)
            }
        }
        mAdminRecyclerView.adapter = adapter
    }

    private fun showEmpty() {
        val binding = binding
        val mAdapter = binding.mAdminRecyclerView.mAdapter
        val allData = mAdapter?.getAllData()
        // A null adapter, as before initView runs, counts as empty and shows the empty group.
        val empty = mAdapter == null || allData == null || allData.isEmpty()
        binding.mAdminEmptyGroup.visibility = if (empty) VISIBLE else GONE
    }

    override fun onAttachedToWindow() {
        mRunnableList.forEach {
            it.run()
        }
        mRunnableList.clear()
        super.onAttachedToWindow()
    }

    /**
     * Replaces the plain title from initView with the recently_followers text followed by the
     * formatNumberNew result for followers in parentheses.
     */
    @SuppressLint("SetTextI18n")
    fun setFollowNum(followers: Int) {
        binding.mAdminTv.text = R.string.recently_followers.str + "(${NumberUtil.formatNumberNew(followers)})"
    }
}
