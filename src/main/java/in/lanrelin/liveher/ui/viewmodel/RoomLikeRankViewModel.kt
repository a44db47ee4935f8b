/*
 * The rooms ranked by the likes they got: one page at a time (nextKey names the next page, ""
 * when there is none), and the user's own room with its place and likes (likesNum -1 when the
 * user has no room). Refresh and load-more each count up when their request ends, so the list
 * can stop its animation.
 */
package `in`.lanrelin.liveher.ui.viewmodel

import androidx.lifecycle.ViewModel

import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.LikeRankData
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.widget.LoadStatus

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class RoomLikeRankViewModel : ViewModel() {

    data class MeLikeData(
        val rank: String = "-",
        val roomHead: String = "",
        val roomName: String = "",
        val likesNum: Long = -1
    )

    data class UiStatus(
        val rankList: List<LikeRankData> = emptyList(),
        val loadMoreList: List<LikeRankData> = emptyList(),
        val meLikeData: MeLikeData = MeLikeData(),
        val nextKey: String = "",
        val itemListState: LoadStatus = LoadStatus.LOADING,
        /** counts finished load-more requests */
        val loadMoreEnd: Int = 0,
        /** counts finished refreshes */
        val refreshEnd: Int = 0
    ) {
        /** the refresh state the list follows: it changes whenever a refresh ends */
        val refreshStatus: Int get() = refreshEnd
    }

    class LikeRankResponse : BaseResponse() {
        var data: Data = Data()

        class Data {
            var list: List<LikeRankData> = emptyList()
            var nextKey: String = ""
            var myRank: String = "-"
            var myRoomHead: String = ""
            var myRoomName: String = ""
            /** -1 when the user has no room */
            var myLikesNum: Long = -1
        }
    }

    val mLikeRankFlow = MutableStateFlow(UiStatus())

    private val request = OKGoRequest(BaseParser(LikeRankResponse::class.java))

    /** isLoadMore asks for the next page, otherwise the first one again. */
    fun requestData(isLoadMore: Boolean) {
        val key = if (isLoadMore) mLikeRankFlow.value.nextKey else ""
        if (isLoadMore && key.isEmpty()) {
            mLikeRankFlow.update { it.copy(loadMoreEnd = it.loadMoreEnd + 1) }
            return
        }
        request.post3(LIKE_RANK, toJson { put("nextKey", key) }, { response ->
            if (response.code != 0) {
                failed(isLoadMore)
                return@post3
            }
            val data = response.data
            mLikeRankFlow.update {
                val me = MeLikeData(data.myRank, data.myRoomHead, data.myRoomName, data.myLikesNum)
                if (isLoadMore) {
                    it.copy(loadMoreList = data.list, nextKey = data.nextKey, meLikeData = me, loadMoreEnd = it.loadMoreEnd + 1)
                } else {
                    it.copy(
                        rankList = data.list, nextKey = data.nextKey, meLikeData = me,
                        itemListState = LoadStatus.NOTHING.autoStatus(data.list), refreshEnd = it.refreshEnd + 1
                    )
                }
            }
        }, { failed(isLoadMore) })
    }

    private fun failed(isLoadMore: Boolean) {
        mLikeRankFlow.update {
            if (isLoadMore) it.copy(loadMoreEnd = it.loadMoreEnd + 1)
            else it.copy(itemListState = if (it.rankList.isEmpty()) LoadStatus.NET_ERROR else LoadStatus.NOTHING, refreshEnd = it.refreshEnd + 1)
        }
    }

    companion object {
        private val LIKE_RANK: String
            get() = HttpUrls.BASEURL_V2 + "/room_service/like/rank_list"
    }
}
