/*
 * Builds a panel with a title and a vertical list of topic members, where tapping a row opens that
 * member's home page. The caller must call initView first, because only initView attaches the
 * list's adapter. After that, addAll and clear pass member lists straight to that adapter.
 */
package `in`.lanrelin.liveher.moments.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.mAdapter
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.adapter.TopicMemberAdapter
import `in`.lanrelin.liveher.moments.api.TopicProfileApi
import `in`.lanrelin.liveher.moments.databinding.LayoutTopicOwnerBinding

class TopicOwnerPanel(
    private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {

    private var binding: LayoutTopicOwnerBinding

    init {
        // With attachToRoot set to true, the inflated views become children of this panel, which
        // is why bind(this) on the next line can find them.
        LayoutInflater.from(mContext).inflate(R.layout.layout_topic_owner, this, true)
        binding = LayoutTopicOwnerBinding.bind(this)
    }

    fun initView(menuClick: (TopicProfileApi.TopicMember) -> Unit) {
        binding.mAdminTv.text = getStr(R.string.owner)
        binding.mAdminRecyclerView.apply {
            layoutManager = LinearLayoutManager(mContext)
            // menuClick goes to the adapter unchanged.
            adapter = TopicMemberAdapter(mContext, menuClick).also { adapter ->
                // Tapping a member opens that member's home page
                adapter.setOnItemClickListener {
                    // getOrNull makes a position outside the current list do nothing instead of
                    // throwing.
                    adapter.allData.getOrNull(it)?.run {
                        LoginManager.getInstance().goHomePage(aid)
                    }
                }
            }
        }
    }

    fun addAll(list: List<TopicProfileApi.TopicMember>) {
        // Before initView has run, this and clear do nothing if mAdapter is null, because of the
        // safe call.
        binding.mAdminRecyclerView.mAdapter?.addAll(list)
    }

    fun clear() {
        binding.mAdminRecyclerView.mAdapter?.clear()
    }
}
