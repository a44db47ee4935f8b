/*
 * Backs a topic's home page: the topic shown (first the one the page was opened with, then the
 * server's current one), following or unfollowing it, and the page's more menu. Follow actions
 * report their start and end through two callbacks, so the page can flip its button at once and
 * flip it back when the server refuses.
 */
package `in`.lanrelin.liveher.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.model.MenuItem
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.moments.api.TopicOperationApi
import `in`.lanrelin.liveher.moments.api.TopicProfileApi
import `in`.lanrelin.liveher.moments.model.UserAction
import `in`.lanrelin.liveher.moments.ui.TopicSettingActivity
import `in`.lanrelin.liveher.network.RetrofitClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult

class TopicHomeViewModel : ViewModel() {

    data class ModelFlow(val topicItem: TopicItem = TopicItem())

    private val mOperationApi by lazy { RetrofitClient.getInstance().createApi(TopicOperationApi::class.java) }
    private val mProfileApi by lazy { RetrofitClient.getInstance().createApi(TopicProfileApi::class.java) }

    val mModelFlow = MutableStateFlow(ModelFlow())

    private var userActionStartCallback: (topicRid: Int, action: UserAction) -> Unit = { _, _ -> }
    private var userActionEndCallback: (topicRid: Int, success: Boolean, action: UserAction) -> Unit = { _, _, _ -> }

    fun setUserActionStartCallback(callback: (topicRid: Int, action: UserAction) -> Unit) {
        userActionStartCallback = callback
    }

    fun setUserActionEndCallback(callback: (topicRid: Int, success: Boolean, action: UserAction) -> Unit) {
        userActionEndCallback = callback
    }

    /** The topic the page was opened with; null keeps the current one. */
    fun updateTopicInfo(topicItem: TopicItem?) {
        topicItem ?: return
        mModelFlow.update { it.copy(topicItem = topicItem) }
    }

    /** Loads the topic's current data: name, picture, counts and the viewer's role and follow. */
    fun topicInfo() {
        val topicRid = mModelFlow.value.topicItem.topicRid
        viewModelScope.launch {
            val result = mProfileApi.getMomentTopicMembers(mapOf("topicRid" to "$topicRid", "page" to "1"))
            if (result is NetworkResult.Success) {
                val topic = result.requireBody().data.momentTopic
                if (topic.topicRid != 0) mModelFlow.update { it.copy(topicItem = topic) }
            }
        }
    }

    /**
     * Follows or unfollows topic topicRid (aid is empty for the viewer's own action). The start
     * callback runs at once, the end callback with the server's answer.
     */
    fun actionUser(aid: String, topicRid: Int, action: UserAction) {
        val params = hashMapOf("userTopicType" to action.value.toString())
        if (aid.isNotEmpty()) params["aid"] = aid
        if (topicRid != 0) params["topicRid"] = topicRid.toString()
        userActionStartCallback(topicRid, action)
        viewModelScope.launch {
            when (val result = mOperationApi.momentTopicOptRequest(params)) {
                is NetworkResult.Success -> {
                    mModelFlow.update { state ->
                        val item = state.topicItem
                        when (action) {
                            UserAction.FOLLOW -> state.copy(topicItem = item.copy(followers = item.followers + 1, followStatus = 1))
                            UserAction.CANCEL_FOLLOW -> state.copy(topicItem = item.copy(followers = (item.followers - 1).coerceAtLeast(0), followStatus = 0))
                            else -> state
                        }
                    }
                    userActionEndCallback(topicRid, true, action)
                }

                is NetworkResult.Failure.ServerError -> {
                    toastShort(result.errorBodyString())
                    userActionEndCallback(topicRid, false, action)
                }

                is NetworkResult.Failure.Exception -> {
                    toastShort(result.exceptionMessage())
                    userActionEndCallback(topicRid, false, action)
                }

                else -> userActionEndCallback(topicRid, false, action)
            }
        }
    }

    /**
     * The more menu: the creator and admins get the topic's settings; a follower can unfollow.
     */
    fun getMenuList(context: Context): MutableList<MenuItem> {
        val item = mModelFlow.value.topicItem
        val list = mutableListOf<MenuItem>()
        if (item.role == 1 || item.role == 2) {
            list.add(MenuItem(R.string.topic_settings.getStr()) {
                context.startActivity(Intent(context, TopicSettingActivity::class.java).putExtra("data", item))
            })
        }
        if (item.isFollow) {
            list.add(MenuItem(R.string.topic_unfollow.getStr()) {
                actionUser("", item.topicRid, UserAction.CANCEL_FOLLOW)
            })
        }
        return list
    }
}
