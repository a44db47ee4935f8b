/*
 * The users blocked in a topic (extra "data", the topic); unblocking one takes them off the list.
 */
package `in`.lanrelin.liveher.moments.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.moments.adapter.TopicMemberAdapter
import `in`.lanrelin.liveher.moments.api.TopicProfileApi
import `in`.lanrelin.liveher.moments.databinding.ActivityTopicBlockedListBinding
import `in`.lanrelin.liveher.moments.model.UserAction
import `in`.lanrelin.liveher.moments.viewmodel.TopicOperationViewModel
import `in`.lanrelin.liveher.network.RetrofitClient
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult

/**
 * Loads the topic's members through TopicProfileApi and keeps only those whose role is BLOCKED.
 * Unblocking goes through TopicOperationViewModel, and each successful action reloads the whole
 * list from the server, so a row disappears once the server no longer reports that member as
 * blocked.
 */
class TopicBlockedListActivity : BaseViewBindingActivity<ActivityTopicBlockedListBinding>() {

    private val mApi = RetrofitClient.getInstance().createApi(TopicProfileApi::class.java)
    private val mActionViewModel by viewModels<TopicOperationViewModel>()
    private lateinit var adapter: TopicMemberAdapter

    override fun onCreateViewBinding(): ActivityTopicBlockedListBinding = ActivityTopicBlockedListBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        val topic = intent.getSerializableExtra("data") as? TopicItem ?: TopicItem()
        binding.imgBack.setOnClickListener { finish() }
        // The adapter hands over the member whose unblock was tapped, and the action is sent with
        // the topic's rid.
        adapter = TopicMemberAdapter(this) { member ->
            mActionViewModel.actionUser(member.aid, topic.topicRid, UserAction.UNBLOCK_USER)
        }
        // Only a successful action reloads the list, so after a failure the rows stay as they
        // were.
        mActionViewModel.userActionEndCallback = { _, success, _ -> if (success) load(topic) }
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.mRecyclerView.adapter = adapter
        load(topic)
    }

    private fun load(topic: TopicItem) {
        lifecycleScope.launch {
            // Only page "1" with type "4" is requested, so the list shows no more than that one
            // page returns.
            val result = mApi.getMomentTopicMembers(mapOf("topicRid" to topic.topicRid.toString(), "type" to "4", "page" to "1"))
            // A failed request leaves the current rows and the empty label untouched.
            if (result is NetworkResult.Success) {
                val members = result.requireBody().data.membersList.filter { it.role == TopicMemberAdapter.BLOCKED }
                // Clearing before adding makes a reload replace the rows instead of appending
                // duplicates.
                adapter.clear()
                adapter.addAll(members)
                binding.txtEmpty.visibility = if (members.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
            }
        }
    }
}
