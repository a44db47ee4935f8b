/*
 * Sends topic operations on users and moments to the server and reports each one through callback
 * fields the caller can replace. Each action method builds a string parameter map, runs the
 * matching start callback at once, then launches the request in viewModelScope. When the request
 * returns, it runs the end callback with a success flag, and on failure also shows a short toast.
 * The callbacks default to no-ops, so callers must assign them before starting an action if they
 * want to see the outcome.
 */
package `in`.lanrelin.liveher.moments.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.moments.api.TopicOperationApi
import `in`.lanrelin.liveher.moments.model.MomentAction
import `in`.lanrelin.liveher.moments.model.UserAction
import `in`.lanrelin.liveher.network.RetrofitClient
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult

open class TopicOperationViewModel : ViewModel() {
    private val mApi = RetrofitClient.getInstance().createApi(TopicOperationApi::class.java)

    /**
     * Start callbacks run on the calling thread before the coroutine is launched, so a listener
     * sees the start before any end.
     */
    var userActionStartCallback: (topicRid: Int, action: UserAction) -> Unit =
        { _, _ -> }
    var userActionEndCallback: (topicRid: Int, success: Boolean, action: UserAction) -> Unit =
        { _, _, _ -> }
    var momentActionStartCallback: (topicRid: Int, action: MomentAction) -> Unit =
        { _, _ -> }
    var momentActionEndCallback: (topicRid: Int, success: Boolean, action: MomentAction) -> Unit =
        { _, _, _ -> }

    fun actionUser(
        aid: String,
        topicRid: Int,
        userTopicType: UserAction
    ) {
        val hashMap = hashMapOf<String, String>()
        hashMap["userTopicType"] = userTopicType.value.toString()
        // An empty aid and a topicRid of 0 are left out of the request. For example, topicRid 0
        // sends only userTopicType and any aid, yet the callbacks still receive 0.
        if (aid.isNotEmpty()) {
            hashMap["aid"] = aid
        }
        if (topicRid != 0) {
            hashMap["topicRid"] = topicRid.toString()
        }
        userActionStartCallback.invoke(topicRid, userTopicType)
        viewModelScope.launch {
            val result = mApi.momentTopicOptRequest(hashMap)
            if (result is NetworkResult.Success) {
                userActionEndCallback.invoke(topicRid, true, userTopicType)
            }
            // A result that is neither Success, ServerError nor Exception runs no end callback.
            if (result is NetworkResult.Failure.ServerError) {
                toastShort(result.errorBodyString())
                userActionEndCallback.invoke(topicRid, false, userTopicType)
            }
            if (result is NetworkResult.Failure.Exception) {
                toastShort(result.exceptionMessage())
                userActionEndCallback.invoke(topicRid, false, userTopicType)
            }
        }
    }

    fun actionMoment(momentId: String, topicRid: Int, type: MomentAction) {
        // Unlike actionUser, every key is always sent, even an empty momentId or topicRid "0".
        val hashMap = mapOf(
            "momentId" to momentId, "topicRid" to topicRid.toString(),
            "momentTopicType" to type.value.toString()
        )
        momentActionStartCallback.invoke(topicRid, type)
        viewModelScope.launch {
            val requestResultOpt = mApi.momentTopicOptRequest(hashMap)
            if (requestResultOpt is NetworkResult.Success) {
                momentActionEndCallback.invoke(topicRid, true, type)
            }
            if (requestResultOpt is NetworkResult.Failure.ServerError) {
                toastShort(requestResultOpt.errorBodyString())
                momentActionEndCallback.invoke(topicRid, false, type)
            }
            if (requestResultOpt is NetworkResult.Failure.Exception) {
                toastShort(requestResultOpt.exceptionMessage())
                momentActionEndCallback.invoke(topicRid, false, type)
            }
        }
    }
}
