/*
 * One page of the family ranking: the families ranked over the chosen period (rankType 0 a day,
 * 1 a week, 2 a month, between start and end, "yyyy-MM-dd"). Each answer is published through
 * mUIUpdateFlow; loading and isEmptyList describe the request last made.
 */
package `in`.lanrelin.liveher.ui.act.family

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.model.FamilyRankItem
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.network.YsBeanWrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

class FamilyRankViewModel : ViewModel() {

    interface FamilyRankApi {
        @POST("/family/rank/list")
        suspend fun rankList(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<FamilyRankData>>
    }

    @Keep
    data class FamilyRankData(val list: List<FamilyRankItem> = emptyList())

    /**
     * rankingList is null until the first answer; version makes each answer a new value, so the
     * refresh and empty states are redrawn even when the list is unchanged.
     */
    data class FamilyRankUiState(
        val rankingList: List<FamilyRankItem>? = null,
        val version: Int = 0
    )

    private val service: FamilyRankApi by lazy {
        RetrofitClient.getInstance().createApi(FamilyRankApi::class.java)
    }

    private val _uiUpdateFlow = MutableStateFlow<FamilyRankUiState?>(null)
    val mUIUpdateFlow: StateFlow<FamilyRankUiState?> = _uiUpdateFlow

    var loading: Boolean = false
        private set
    var isEmptyList: Boolean = false
        private set

    private var rankType = 0
    private var familyId = 0
    private var job: Job? = null

    fun initData(rankType: Int, familyId: Int) {
        this.rankType = rankType
        this.familyId = familyId
    }

    /**
     * isClick marks a period the user picked; it shows the refresh indicator while the list loads.
     */
    fun requestFamilyRankList(start: String, end: String, isClick: Boolean) {
        job?.cancel()
        job = viewModelScope.launch {
            loading = isClick
            publish(_uiUpdateFlow.value?.rankingList)
            val result = service.rankList(
                mapOf(
                    "rankType" to rankType.toString(),
                    "familyRid" to familyId.toString(),
                    "start" to start,
                    "end" to end
                )
            )
            loading = false
            when (result) {
                is NetworkResult.Success -> {
                    val list = result.requireBody().data.list
                    isEmptyList = list.isEmpty()
                    publish(list)
                }

                is NetworkResult.Failure.ServerError -> {
                    toastShort(result.errorBodyString())
                    isEmptyList = _uiUpdateFlow.value?.rankingList.isNullOrEmpty()
                    publish(_uiUpdateFlow.value?.rankingList)
                }

                is NetworkResult.Failure.Exception -> {
                    toastShort(result.exceptionMessage())
                    isEmptyList = _uiUpdateFlow.value?.rankingList.isNullOrEmpty()
                    publish(_uiUpdateFlow.value?.rankingList)
                }

                else -> publish(_uiUpdateFlow.value?.rankingList)
            }
        }
    }

    private fun publish(list: List<FamilyRankItem>?) {
        _uiUpdateFlow.value = FamilyRankUiState(list, (_uiUpdateFlow.value?.version ?: 0) + 1)
    }
}
