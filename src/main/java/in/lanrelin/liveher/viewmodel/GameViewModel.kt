/*
 * Fetches paged game lists for the discover list by game type and publishes loading state,
 * load-more flags and results through one shared MutableStateFlow. fetchDiscoverGame loads the
 * first page and replaces the stored response and item list. loadMoreDiscoverGame then asks for
 * the page named by the previous response's nextUrl. Both run in viewModelScope, so their requests
 * stop when the ViewModel is cleared.
 */
package `in`.lanrelin.liveher.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.api.MainApi
import `in`.lanrelin.liveher.stat.GameListEnableLoadMore
import `in`.lanrelin.liveher.stat.GameListNoMoreData
import `in`.lanrelin.liveher.stat.GameLoadingState
import `in`.lanrelin.liveher.stat.ListType
import `in`.lanrelin.liveher.ui.state.MainUiState
import `in`.lanrelin.liveher.network.RetrofitClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult

class GameViewModel : ViewModel() {

    /**
     * Created lazily on first use from the shared RetrofitClient instance.
     */
    val repository: MainApi by lazy {
        RetrofitClient.getInstance().createApi(MainApi::class.java)
    }

    /**
     * Every update goes through copy, so fields that a call does not name keep their earlier
     * values.
     */
    val container = MutableStateFlow(MainUiState())

    fun fetchDiscoverGame(mFirstLoad: Boolean, gameType: Int) {
        viewModelScope.launch {
            // Mode is 0 on a first load and 1 otherwise. The final flag is true while the request
            // runs and false once data arrives.
            container.update {
                it.copy(
                    mGameLoading = GameLoadingState(
                        ListType.DISCOVER_GAME, if (mFirstLoad) 0 else 1, gameType, true
                    )
                )
            }

            // The page is always "1", even when mFirstLoad is false, so this call restarts paging
            // rather than continuing it.
            val params = mapOf("page" to "1", "gameType" to gameType.toString())
            when (val result = repository.gameList(params)) {
                is NetworkResult.Success -> {
                    val data = result.requireBody().data
                    // When the body's data is null, no further update happens and the loading
                    // state set above stays in place.
                    data?.let {
                        val items = it.itemInfoList
                        // The response object itself is changed (refresh, mGameType) before it is
                        // stored as gameResponse.
                        container.update { old ->
                            it.refresh = true
                            it.mGameType = gameType
                            // Load-more is enabled only when list is non-empty. No-more-data is
                            // true when nextUrl is empty; for example, nextUrl "" gives true.
                            old.copy(
                                mGameLoading = GameLoadingState(
                                    ListType.DISCOVER_GAME, if (mFirstLoad) 0 else 1, gameType, false
                                ),
                                mGameEnableLoadMore = GameListEnableLoadMore(ListType.DISCOVER_GAME, gameType, it.list.isNotEmpty()),
                                mGameNoMoreData = GameListNoMoreData(
                                    ListType.DISCOVER_GAME,
                                    it.nextUrl.isEmpty(),
                                    gameType
                                ),
                                mDiscoverGameData = it,
                                itemInfoList = items
                            )
                        }
                    }
                }

                is NetworkResult.Failure.ServerError -> {
                    // This loading state omits the final flag that the success path sets
                    // explicitly.
                    container.update {
                        it.copy(
                            mGameLoading = GameLoadingState(
                                ListType.DISCOVER_GAME, if (mFirstLoad) 0 else 1, gameType
                            )
                        )
                    }
                }

                is NetworkResult.Failure.Exception -> {
                    container.update {
                        it.copy(
                            mGameLoading = GameLoadingState(
                                ListType.DISCOVER_GAME, if (mFirstLoad) 0 else 1, gameType
                            )
                        )
                    }
                }
            }
        }
    }

    fun loadMoreDiscoverGame(gameType: Int, nextUrl: String) {
        viewModelScope.launch {
            // An empty nextUrl means there is no further page, so the call returns without
            // touching state.
            if (nextUrl.isEmpty()) return@launch
            // The nextUrl string from the last response is sent as the page value.
            val params = mapOf("page" to nextUrl, "gameType" to gameType.toString())
            when (val result = repository.gameList(params)) {
                is NetworkResult.Success -> {
                    result.requireBody().data?.let {
                        // Mode 2 marks a load-more result. Only gameResponse is replaced, and
                        // gameItemList keeps the first page's items.
                        container.update { old ->
                            it.mGameType = gameType
                            old.copy(
                                mGameLoading = GameLoadingState(ListType.DISCOVER_GAME, 2, gameType),
                                mDiscoverGameData = it
                            )
                        }

                        // This is a separate update, so collectors may see two emissions: first
                        // the new response, then the no-more-data flag.
                        container.update { old ->
                            old.copy(
                                mGameNoMoreData = GameListNoMoreData(
                                    ListType.DISCOVER_GAME,
                                    it.nextUrl.isEmpty(),
                                    gameType
                                )
                            )
                        }
                    }
                }

                is NetworkResult.Failure.ServerError -> {
                    // Failures still publish mode 2, so observers see the load-more attempt end
                    // even without new data.
                    container.update {
                        it.copy(
                            mGameLoading = GameLoadingState(ListType.DISCOVER_GAME, 2, gameType)
                        )
                    }
                }

                is NetworkResult.Failure.Exception -> {
                    container.update {
                        it.copy(
                            mGameLoading = GameLoadingState(ListType.DISCOVER_GAME, 2, gameType)
                        )
                    }
                }
            }
        }
    }
}
