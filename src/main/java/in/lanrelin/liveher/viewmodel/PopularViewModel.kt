/*
 * Loads the home popular banner each time fetchBanner is called and publishes the result through a
 * state flow that starts in LOADING. A successful response sets NOTHING together with the returned
 * banner. Server errors and thrown exceptions both set NET_ERROR.
 */
package `in`.lanrelin.liveher.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.api.HomePopularApi
import `in`.lanrelin.liveher.model.RoomBanner
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.widget.LoadStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult

class PopularViewModel : ViewModel() {

    private val mApi: HomePopularApi = RetrofitClient.getInstance().createApi(HomePopularApi::class.java)

    data class UiModel(val loadStatus: LoadStatus = LoadStatus.LOADING,
                       val mRoomBanner: RoomBanner? = null)

    /**
     * Collectors always see the latest UiModel. Each update copies the previous value, so any
     * field not named in copy keeps its old state.
     */
    val mModelFlow = MutableStateFlow(UiModel())

    fun fetchBanner() {
        viewModelScope.launch {
            val result = mApi.banner(emptyMap())
            if (result is NetworkResult.Success) {
                result.requireBody().let { ysBeanWrapper ->
                    mModelFlow.update { it.copy(loadStatus = LoadStatus.NOTHING, mRoomBanner = ysBeanWrapper.data) }
                }
            }
            if (result is NetworkResult.Failure.ServerError) {
                result.errorBodyString().let {  }
                // The failure branches leave mRoomBanner untouched, so a banner from an earlier
                // successful fetch stays in the model alongside NET_ERROR.
                mModelFlow.update { it.copy(loadStatus = LoadStatus.NET_ERROR) }
            }
            if (result is NetworkResult.Failure.Exception) {
                result.exceptionMessage().let {  }
                mModelFlow.update { it.copy(loadStatus = LoadStatus.NET_ERROR) }
            }
        }
    }
}
