/*
 * Loads a room's online user list from the server page by page and publishes it through one state
 * flow. fetchDetail requests the first page and hands it to updateFlow, while loadMore sends the
 * page cursor kept in the model's nextUrl and hands the result to updateLoadMore. Set roomId and
 * invite before calling either one, because both read them when building the request.
 */
package `in`.lanrelin.liveher.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import `in`.lanrelin.liveher.api.GameUserListAPI
import `in`.lanrelin.liveher.expansion.map
import `in`.lanrelin.liveher.live.newroom.YSGameViewModelExt
import `in`.lanrelin.liveher.model.FlowListModel
import `in`.lanrelin.liveher.model.live.RoomOnlineUserBean
import `in`.lanrelin.liveher.network.RetrofitClient

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import live.brarimex.android.network.retrofit.NetworkResult

class GameUserViewModel : ViewModel() {

    /**
     * Holds the single list state the UI observes; update applies each change atomically, so
     * coroutines that finish together cannot overwrite each other.
     */
    val mUserFlowModel =
        MutableStateFlow<FlowListModel<RoomOnlineUserBean>>(FlowListModel())


    private val mApi =
        RetrofitClient.getInstance().createApi(GameUserListAPI::class.java)
    /**
     * Empty until a caller sets it; both requests send it as room_id.
     */
    var roomId = ""


     /**
      * When true, both requests also send invite=1.
      */
     var invite:Boolean = false

    /**
     * When isRefresh is true the model is not first switched to loading.
     */
    fun fetchDetail(isRefresh: Boolean) {
        if (!isRefresh) {
            mUserFlowModel.update {
                it.loading()
            }
        }

        // No page parameter is sent, so this always asks for the first page.
        val params = map {
            put("room_id", roomId)
            if(invite){
                put("invite","1")
            }

        }
        viewModelScope.launch {
            val result = mApi.fetchOnlineUserList(params)

            if (result is NetworkResult.Success) {
                val data = result.requireBody().data
                val nextPage = data.next_page

                // A next_page of 0 becomes an empty cursor, which makes loadMore return early; for
                // example, 3 is stored as "3".
                mUserFlowModel.update {
                    it.updateFlow(
                        data.list,
                        if (nextPage == 0) "" else nextPage.toString()
                    )
                }

                // Only this first-page load refreshes totalGuest in the shared live-room UI state.
                YSGameViewModelExt.liveViewModels._uiStateFlow.update {
                    it.copy(
                        onlineCount = data.total_actors
                    )
                }
            }

            if (result is NetworkResult.Failure.ServerError) {
                result.errorBodyString()

                // Both failure kinds call error with no message.
                mUserFlowModel.update {
                    it.error()
                }
            }
            if (result is NetworkResult.Failure.Exception) {
                result.exceptionMessage()

                mUserFlowModel.update {
                    it.error()
                }
            }
        }
    }

    fun loadMore() {
        val nextPage = mUserFlowModel.value.nextUrl
        // Reads the cursor before launching.
        if (nextPage.isEmpty()) return

        viewModelScope.launch {

            val params = map {
                put("room_id", roomId)
                put("page", nextPage)
                if(invite){
                    put("invite","1")
                }
            }
            val result = mApi.fetchOnlineUserList(params)

            if (result is NetworkResult.Success) {
                val data = result.requireBody().data
                val nextPage = data.next_page

                mUserFlowModel.update {
                    it.updateLoadMore(
                        data.list,
                        if (nextPage == 0) "" else nextPage.toString()
                    )
                }
            }

            if (result is NetworkResult.Failure.ServerError) {
                val errorMsg = result.errorBodyString()

                // Paging failures pass the server error body or exception message to errorMore.
                mUserFlowModel.update {
                    it.errorMore(errorMsg)
                }
            }
            if (result is NetworkResult.Failure.Exception) {
                val errorMsg = result.exceptionMessage()

                mUserFlowModel.update {
                    it.errorMore(errorMsg)
                }
            }
        }
    }
}
