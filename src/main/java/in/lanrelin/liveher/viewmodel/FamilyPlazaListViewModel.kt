/*
 * Loads the family plaza: the families listed on one of its pages (mPageType), page by page. The
 * first page also says the viewer's level and the level a family asks of its members. The state
 * carries the load status, the next-page marker (noMoreText, empty at the end), the first page and
 * every further page.
 */
package `in`.lanrelin.liveher.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.api.FamilyPlazaApi
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.network.YsBeanWrapper
import `in`.lanrelin.liveher.widget.LoadStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

class FamilyPlazaListViewModel : ViewModel() {

    @Keep
    data class FamilyPlazaData(
        val list: List<FamilyPlazaApi.FamilyPlazaItem> = emptyList(),
        val nextUrl: String = "",
        val uLevel: Int = 0,
        val minLevel: Int = 0
    )

    data class UiModel(
        val loadStatus: LoadStatus? = null,
        val noMoreText: String? = null,
        val familyPlazaData: FamilyPlazaData? = null,
        val loadMoreData: FamilyPlazaData? = null
    )

    interface PlazaApi {
        @POST("/family/plaza/list")
        suspend fun plazaList(@Body map: Map<String, String>): NetworkResult<YsBeanWrapper<FamilyPlazaData>>

        @POST("/family/plaza/search")
        suspend fun search(@Body map: Map<String, String>): NetworkResult<YsBeanWrapper<FamilyPlazaData>>
    }

    private val api by lazy { RetrofitClient.getInstance().createApi(PlazaApi::class.java) }

    val mUiModelFlow = MutableStateFlow(UiModel())

    /** Which list of the plaza this page shows. */
    var mPageType = 0

    private var nextUrl = ""
    private var job: Job? = null

    fun fetchDetails() {
        mUiModelFlow.update { it.copy(loadStatus = LoadStatus.LOADING) }
        loadMore(true)
    }

    fun loadMore(refresh: Boolean = false) {
        if (!refresh && nextUrl.isEmpty()) return
        job?.cancel()
        job = viewModelScope.launch {
            val result = api.plazaList(mapOf("type" to "$mPageType", "nextUrl" to if (refresh) "" else nextUrl))
            when (result) {
                is NetworkResult.Success -> {
                    val data = result.requireBody().data
                    nextUrl = data.nextUrl
                    mUiModelFlow.update {
                        if (refresh) it.copy(
                            loadStatus = if (data.list.isEmpty()) LoadStatus.HINT else LoadStatus.NOTHING,
                            noMoreText = data.nextUrl, familyPlazaData = data
                        ) else it.copy(loadStatus = LoadStatus.NOTHING, noMoreText = data.nextUrl, loadMoreData = data)
                    }
                }

                else -> mUiModelFlow.update {
                    it.copy(loadStatus = if (refresh && it.familyPlazaData == null) LoadStatus.NET_ERROR else LoadStatus.NOTHING)
                }
            }
        }
    }
}
