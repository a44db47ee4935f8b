/*
 * Loads the games a room can switch to, for the switch-game dialog. The state carries the loading
 * state of the CREATE_GAME list (1 loading, 0 done, 2 failed) and the games once they arrive.
 */
package `in`.lanrelin.liveher.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.response.RoomGameData
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.network.YsBeanWrapper
import `in`.lanrelin.liveher.stat.ListType
import `in`.lanrelin.liveher.stat.LoadingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

class CreateGameViewModel : ViewModel() {

    @Keep
    data class CreateGameData(val gameInfoList: List<RoomGameData> = emptyList())

    data class CreateGameUiState(
        val loadingState: LoadingState? = null,
        val createGameData: CreateGameData? = null
    )

    interface CreateGameApi {
        @POST("/room_service/room_game_list")
        suspend fun roomGames(@Body map: Map<String, String>): NetworkResult<YsBeanWrapper<CreateGameData>>
    }

    /**
     * The API object is created on the first getRoomGames call, not when the ViewModel is built.
     */
    private val api by lazy { RetrofitClient.getInstance().createApi(CreateGameApi::class.java) }

    val container = MutableStateFlow(CreateGameUiState())

    /**
     * Each call starts a new request without cancelling an earlier one, so when two overlap,
     * whichever finishes last sets the state.
     */
    fun getRoomGames() {
        // Loading is published before the coroutine launches, so observers see it at once.
        container.update { it.copy(loadingState = LoadingState(ListType.CREATE_GAME, 1)) }
        viewModelScope.launch {
            // The room id is read when the request is built, so the games are for the room current
            // at that moment.
            when (val result = api.roomGames(mapOf("roomId" to RoomBizV2.instance.roomID))) {
                is NetworkResult.Success -> container.update {
                    // On success both fields are replaced together. On failure only loadingState
                    // changes, so games from an earlier successful load stay in createGameData.
                    it.copy(
                        loadingState = LoadingState(ListType.CREATE_GAME, 0),
                        createGameData = result.requireBody().data
                    )
                }

                else -> container.update { it.copy(loadingState = LoadingState(ListType.CREATE_GAME, 2)) }
            }
        }
    }
}
