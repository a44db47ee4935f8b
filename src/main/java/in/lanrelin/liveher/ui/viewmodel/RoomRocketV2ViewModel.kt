/*
 * Loads the rocket ranking of a room: the viewer's own rank and the room's list, as one state in
 * rankFlow. Each finished refresh bumps refreshCount, so the list's spinner stops even when the
 * load status stays the same.
 */
package `in`.lanrelin.liveher.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.api.RoomRocketV2RankApi
import `in`.lanrelin.liveher.model.live.RocketRankV2
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.widget.LoadStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult

class RoomRocketV2ViewModel : ViewModel() {

    private val mApi by lazy { RetrofitClient.instance.createApi(RoomRocketV2RankApi::class.java) }

    data class RankUiState(
        val myRank: RocketRankV2 = RocketRankV2(),
        val rankList: MutableList<RocketRankV2> = mutableListOf(),
        val loadStatus: LoadStatus = LoadStatus.LOADING,
        val refreshCount: Int = 0
    )

    val rankFlow = MutableStateFlow(RankUiState())

    /**
     * Loads the ranking of roomId; isRefresh keeps the shown list while the request runs.
     */
    fun getRocketRank(roomId: String, isRefresh: Boolean = false) {
        if (!isRefresh) rankFlow.update { it.copy(loadStatus = LoadStatus.LOADING) }
        viewModelScope.launch {
            when (val result = mApi.getRocketRoomRank(mapOf("roomId" to roomId))) {
                is NetworkResult.Success -> {
                    val data = result.requireBody().data
                    rankFlow.update {
                        it.copy(
                            myRank = data.myRank,
                            // A copy, because the screen takes the top three off the list it gets.
                            rankList = data.totalRankList.toMutableList(),
                            loadStatus = LoadStatus.NOTHING.autoStatus(data.totalRankList),
                            refreshCount = it.refreshCount + 1
                        )
                    }
                }

                else -> rankFlow.update {
                    it.copy(
                        loadStatus = if (it.rankList.isEmpty()) LoadStatus.NET_ERROR else LoadStatus.NOTHING,
                        refreshCount = it.refreshCount + 1
                    )
                }
            }
        }
    }
}
