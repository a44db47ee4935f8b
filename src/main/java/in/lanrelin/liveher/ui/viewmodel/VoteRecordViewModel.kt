/*
 * Loads the room's vote records page by page: fetchRecordList posts the room, a page cursor and
 * type, and each callback folds its outcome into one immutable UiState exposed as a StateFlow. The
 * cursor from each successful response feeds the next non-refresh call, and release cancels
 * requests tagged with the list URL.
 */
package `in`.lanrelin.liveher.ui.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.response.VoteRecordListData
import `in`.lanrelin.liveher.model.response.VoteRecordListResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class VoteRecordViewModel : ViewModel() {

    var type = 0
    /**
     * Read once from the RoomBizV2 singleton when the ViewModel is built.
     */
    var roomId: String = RoomBizV2.getInstance().roomID
        private set
    private val mRequest = OKGoRequest(BaseParser(VoteRecordListResponse::class.java))
    private var nextUrl: String = ""

    //构建uiStateFlow
    private val _uiStateFlow = MutableStateFlow(UiState())
    val uiStateFlow: StateFlow<UiState> = _uiStateFlow

    fun fetchRecordList(isFristLoading: Boolean, isRefresh: Boolean) {

        // Only a first load sets loadingType 1; both callbacks reset it to the default 0.
        if (isFristLoading) {
            _uiStateFlow.update { uiState: UiState ->
                uiState.copy(
                    loading = Loading(1)
                )
            }
        }
        mRequest.post3(
            HttpUrls.VOTE_RECORD_LIST,
            toJson {
                put("roomId", roomId)
                // A refresh restarts at page 1; otherwise the cursor saved from the last
                // successful response is sent, and a failure leaves it unchanged so a retry asks
                // for the same page.
                put("page", if (isRefresh) "1" else nextUrl)
                put("type", type)
            },
            { response: VoteRecordListResponse ->
                nextUrl = response.data.nextUrl
                // VoteData and Loading are plain classes compared by identity, so every response
                // gives a state unequal to the last and the StateFlow emits even for identical
                // pages.
                _uiStateFlow.update { uiState: UiState ->
                    uiState.copy(
                        data = VoteData(isRefresh, response.data),
                        loading = Loading()
                    )
                }
            },
            { _: String ->
                _uiStateFlow.update { uiState: UiState ->
                    uiState.copy(
                        loading = Loading(),
                        networkError = NetworkError(true)
                    )
                }
            }
        )
    }

    fun release() {
        OkGo.getInstance().cancelTag(HttpUrls.VOTE_RECORD_LIST)
    }

    class Loading(loadingType: Int = 0) {
        var loadingType: Int = loadingType
            private set
    }

    class NetworkError(private var showNetworkError: Boolean = false)

    data class UiState(
        val data: VoteData? = null,
        val loading: Loading? = null,
        val networkError: NetworkError? = null
    )

    @Keep
    class VoteData(
        val isRefresh: Boolean = false,
        val data: VoteRecordListData = VoteRecordListData()
    )
}
