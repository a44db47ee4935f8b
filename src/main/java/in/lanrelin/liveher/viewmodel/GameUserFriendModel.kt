/*
 * Loads a paged list of game friends into one state flow and sends repost messages through the
 * same API. fetchDetail always asks for page "1" and replaces the list through updateFlow.
 * loadMore takes the nextUrl that state holds and appends the next page through updateLoadMore.
 * Both requests run in viewModelScope, so they stop when the ViewModel is cleared. loadMore does
 * nothing until an earlier load has stored a non-empty nextUrl.
 */
package `in`.lanrelin.liveher.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.api.GameFriendListAPI
import `in`.lanrelin.liveher.expansion.map
import `in`.lanrelin.liveher.model.FlowListModel
import `in`.lanrelin.liveher.model.RepostData
import `in`.lanrelin.liveher.model.response.GameFriend
import `in`.lanrelin.liveher.network.RetrofitClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult
import live.brarimex.android.network.retrofit.NetworkResult.Failure
import live.brarimex.android.network.retrofit.NetworkResult.Failure.ServerError

class GameUserFriendModel : ViewModel() {
    /**
     * Single source of list state that both loaders change only through update.
     */
    val mUserFlowModel = MutableStateFlow<FlowListModel<GameFriend>>(FlowListModel())
    val mApi = RetrofitClient.getInstance().createApi(GameFriendListAPI::class.java)
    var roomId = ""

    fun fetchDetail(isRefresh: Boolean) {
        // On a refresh the state is not moved to loading, so the current list stays visible until
        // updateFlow replaces it.
        if (isRefresh.not()) {
            mUserFlowModel.update { it.loading() }
        }
        val reqData = map {
            put("page", "1")
        }
        viewModelScope.launch {
            val result = mApi.fetchOnlineUserList(reqData)
            if (result is NetworkResult.Success) {
                // The cast requires data to be GameFriendsData; any other type throws inside the
                // coroutine.
                val body = result.requireBody().data
                mUserFlowModel.update { it.updateFlow(body.list, body.nextUrl) }
            }
            if (result is ServerError) {
                result.errorBodyString()
                // A failed first page is marked with error(), with no message, unlike errorMore
                // below.
                mUserFlowModel.update { it.error() }
            }
            if (result is Failure.Exception) {
                result.exceptionMessage()
                mUserFlowModel.update { it.error() }
            }
        }
    }

    fun loadMore() {
        // Read at call time; an empty value, such as after the last page, ends paging.
        val nextUrl = mUserFlowModel.value.nextUrl
        if (nextUrl.isEmpty()) {
            return
        }
        viewModelScope.launch {
            val reqData = map {
                // The stored nextUrl string is sent as the page value as is, rather than as a page
                // number.
                put("page", nextUrl)
            }
            val result = mApi.fetchOnlineUserList(reqData)
            if (result is NetworkResult.Success) {
                val body = result.requireBody().data
                mUserFlowModel.update {
                    it.updateLoadMore(
                        body.list,
                        body.nextUrl
                    )
                }
            }
            if (result is ServerError) {
                val errMsg = result.errorBodyString()
                mUserFlowModel.update { it.errorMore(errMsg) }
            }
            if (result is Failure.Exception) {
                val errMsg = result.exceptionMessage()
                mUserFlowModel.update { it.errorMore(errMsg) }
            }
        }
    }

    fun sendMsg(data: RepostData) {
        viewModelScope.launch {
            // The result is not written to mUserFlowModel, so sending never changes the list
            // state.
            when (val result = mApi.sendMsg(data)) {
                is NetworkResult.Success -> {

                }
                is ServerError -> {
                    val errMsg = result.errorBodyString()
                }
                is Failure.Exception -> {
                    val errMsg = result.exceptionMessage()
                }
            }
        }
    }

}
