/*
 * Shows a topic's administrator list with an empty state and a member count in the title, and
 * opens a help dialog when the title is tapped. initView must run first, because it installs the
 * layout manager and adapter; until then the adapter lookups are null and list updates do nothing.
 * addAll and clear run at once when the panel is attached. Otherwise they are queued and replayed
 * in call order from onAttachedToWindow, each one followed by showEmpty.
 */
package `in`.lanrelin.liveher.moments.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.str
import `in`.lanrelin.liveher.expansion.mAdapter
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.adapter.TopicMemberAdapter
import `in`.lanrelin.liveher.moments.api.TopicProfileApi
import `in`.lanrelin.liveher.moments.databinding.LayoutTopicAdminBinding
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog

class TopicAdminPanel @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {

    private var binding: LayoutTopicAdminBinding
    /**
     * Holds list updates requested while detached; emptied after each replay on attach.
     */
    private var mRunnableList: MutableList<Runnable> = mutableListOf()

    init {
        LayoutInflater.from(mContext).inflate(R.layout.layout_topic_admin, this, true)
        binding = LayoutTopicAdminBinding.bind(this)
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
        binding.mAdminTv.text = R.string.administrator.str
        val mAdminRecyclerView = binding.mAdminRecyclerView
        mAdminRecyclerView.layoutManager = LinearLayoutManager(mContext)
        val adapter = TopicMemberAdapter(mContext, menuClick)
        // Tapping a row opens the home page for that member's aid; a position with no item is
        // skipped.
        adapter.setOnItemClickListener {
            adapter.getAllData().getOrNull(it)?.apply {
                LoginManager.getInstance().goHomePage(aid)
            }
        }
        mAdminRecyclerView.adapter = adapter
        showAdminTip()
    }

    fun showAdminTip() {
        binding.mAdminTv.setOnClickListenerDebounced {
            TipCommonDialog(
                mContext,
                R.string.topic_administrator.str,
                R.string.topic_admin_desc.str,
                null,
                null,
                R.string.ok.str,
                "",
                gravity = Gravity.START
            ).show()
        }
    }

    /**
     * A missing adapter counts the same as an empty list. The title replaces the plain text set in
     * initView: three members give the administrator string followed by "(3/5)", and no adapter
     * gives "(0/5)".
     */
    @SuppressLint("SetTextI18n")
    fun showEmpty() {
        val binding = binding
        val mAdapter = binding.mAdminRecyclerView.mAdapter
        val allData = mAdapter?.getAllData()
        val empty = mAdapter == null || allData == null || allData.isEmpty()
        binding.mAdminEmptyGroup.visibility = if (empty) VISIBLE else GONE
        binding.mAdminTv.text = "${R.string.administrator.str}(${binding.mAdminRecyclerView.mAdapter?.getAllData()?.size ?: 0}/5)"
    }

    override fun onAttachedToWindow() {
        // Queued runnables run before super in their original order, so a clear queued ahead of an
        // addAll still leaves only the new items.
        mRunnableList.forEach {
            it.run()
        }
        mRunnableList.clear()
        super.onAttachedToWindow()
    }
}
