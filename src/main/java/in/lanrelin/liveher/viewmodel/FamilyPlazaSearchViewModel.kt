/*
 * Searches the family plaza by name or id. The state carries the load status of a new search, the
 * status of a pulled refresh, the next-page marker (searchKey, empty at the end), the first page
 * of results (data) and each further page (list).
 */
package `in`.lanrelin.liveher.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.viewmodel.FamilyPlazaListViewModel.FamilyPlazaData
import `in`.lanrelin.liveher.widget.LoadStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult

class FamilyPlazaSearchViewModel : ViewModel() {

    data class UiModel(
        val loadStatus: LoadStatus? = null,
        val refreshStatus: LoadStatus? = null,
        val searchKey: String? = null,
        val data: FamilyPlazaData? = null,
        val list: FamilyPlazaData? = null
    )

    private val api by lazy { RetrofitClient.getInstance().createApi(FamilyPlazaListViewModel.PlazaApi::class.java) }

    val mUiModelFlow = MutableStateFlow(UiModel())

    private var nextUrl = ""
    private var job: Job? = null

    /** A new search for key, with the loading view. */
    fun fetchList(key: String) {
        mUiModelFlow.update { it.copy(loadStatus = LoadStatus.LOADING) }
        loadMore(true, key)
    }

    /** The next page of the search for key, or with isRefresh its first page again. */
    fun loadMore(isRefresh: Boolean, key: String) {
        if (key.isEmpty() || (!isRefresh && nextUrl.isEmpty())) {
            mUiModelFlow.update { it.copy(refreshStatus = LoadStatus.NOTHING) }
            return
        }
        job?.cancel()
        job = viewModelScope.launch {
            mUiModelFlow.update { it.copy(refreshStatus = LoadStatus.LOADING) }
            val result = api.search(mapOf("key" to key, "nextUrl" to if (isRefresh) "" else nextUrl))
            when (result) {
                is NetworkResult.Success -> {
                    val data = result.requireBody().data
                    nextUrl = data.nextUrl
                    mUiModelFlow.update {
                        if (isRefresh) it.copy(
                            loadStatus = if (data.list.isEmpty()) LoadStatus.HINT else LoadStatus.NOTHING,
                            refreshStatus = LoadStatus.NOTHING, searchKey = data.nextUrl, data = data
                        ) else it.copy(refreshStatus = LoadStatus.NOTHING, searchKey = data.nextUrl, list = data)
                    }
                }

                else -> mUiModelFlow.update {
                    it.copy(
                        loadStatus = if (isRefresh) LoadStatus.NET_ERROR else it.loadStatus,
                        refreshStatus = LoadStatus.NOTHING
                    )
                }
            }
        }
    }
}
