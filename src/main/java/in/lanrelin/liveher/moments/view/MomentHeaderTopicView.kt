/*
 * Shows topics as a list header: a two-row grid that scrolls sideways, plus a link to the full
 * topic square. onCreateView builds the inner adapter and wires the clicks. onBindView must run
 * after it, because it refills that adapter from list. Taps on a topic go through goTopicHome.
 */
package `in`.lanrelin.liveher.moments.view

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.StatModelV2
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.moments.TopicHomeJump
import `in`.lanrelin.liveher.moments.databinding.HeaderMomentTopicBinding
import `in`.lanrelin.liveher.moments.holder.MomentTopicHolder
import `in`.lanrelin.liveher.moments.ui.TopicSquareActivity
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class MomentHeaderTopicView(
    var list: List<TopicItem>,
    val mContext: Context,
    val mStatModel: StatModelV2
) :
    RecyclerArrayAdapter.ItemView {

    /**
     * Set in onCreateView and null before then, so a bind that comes first does nothing.
     */
    var mAdapter: RecyclerArrayAdapter<TopicItem>? = null

    override fun onCreateView(parent: ViewGroup): View {
        val context = parent.context
        val binding = HeaderMomentTopicBinding.inflate(LayoutInflater.from(context))
        val mRecyclerView = binding.mRecyclerView
        // A span count of 2 in HORIZONTAL orientation gives two rows; for example, 5 topics fill
        // columns of 2, 2 and 1.
        mRecyclerView.layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
        mAdapter = object : RecyclerArrayAdapter<TopicItem>(context) {
            override fun OnCreateViewHolder(
                parent: ViewGroup, viewType: Int
            ): BaseViewHolder<*> {
                // Each holder gets goTopicHome bound to this header, so its taps reuse the outer
                // context and stat model.
                return MomentTopicHolder(parent, this@MomentHeaderTopicView::goTopicHome)
            }
        }
        mRecyclerView.adapter = mAdapter
        binding.mMoreTv.setOnClickListenerDebounced {
            mContext.startActivity(Intent(mContext, TopicSquareActivity::class.java))
        }
        return binding.root
    }

    fun goTopicHome(topicItem: TopicItem) {
        TopicHomeJump.jumpHome(
            mContext,
            topicItem,
            mStatModel,
            1145
        )
    }

    /** Replaces the topics; the next bind shows them. */
    @JvmName("updateList")
    fun setList(list: List<TopicItem>) {
        this.list = list
    }

    override fun onBindView(headerView: View?) {
        mAdapter?.apply {
            // Clearing first stops repeated binds from adding the same topics twice.
            clear()
            addAll(list)
        }
    }
}
