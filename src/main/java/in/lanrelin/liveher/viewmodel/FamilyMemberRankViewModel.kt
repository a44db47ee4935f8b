/*
 * Loads one contribution ranking of a family's members (rankType 0 a day, others a span of days)
 * for the chosen dates. mUIUpdateFlow carries the viewer's own place, the ranking, a one-shot
 * signal that ends a pull-to-refresh, and the page state (0 loading, 1 shown, 2 error, 3 empty).
 */
package `in`.lanrelin.liveher.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.model.RankItem
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.network.YsBeanWrapper
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

class FamilyMemberRankViewModel : ViewModel() {

    /**
     * A value handed out once by getContentIfUnhandled, while peekContent always reads it.
     */
    class Event<out T>(private val content: T) {
        private var handled = false

        @Synchronized
        fun getContentIfUnhandled(): T? = if (handled) null else content.also { handled = true }

        fun peekContent(): T = content
    }

    @Keep
    data class RankData(
        val list: List<RankItem> = emptyList(),
        val myRank: RankItem = RankItem()
    )

    data class UiUpdate(
        val myRank: AtomicReference<RankItem>? = null,
        val rankList: Event<List<RankItem>?> = Event(null),
        val finishRefresh: Event<Long?> = Event(null),
        val pageError: Int? = null
    )

    interface RankApi {
        @POST("/family/member/rank_list")
        suspend fun rankList(@Body map: Map<String, String>): NetworkResult<YsBeanWrapper<RankData>>
    }

    private val api by lazy { RetrofitClient.getInstance().createApi(RankApi::class.java) }

    val mUIUpdateFlow = MutableStateFlow(UiUpdate())

    private var rankType = 0
    private var familyId = 0
    private var job: Job? = null

    fun initData(rankType: Int, familyId: Int) {
        this.rankType = rankType
        this.familyId = familyId
    }

    /**
     * Loads the ranking from start to end (dates as the picker gives them); isClick marks a
     * request the user started, which keeps the shown list while it runs.
     */
    fun requestFamilyMemberRankList(start: String, end: String, isClick: Boolean) {
        if (!isClick) mUIUpdateFlow.update { it.copy(pageError = 0) }
        job?.cancel()
        job = viewModelScope.launch {
            val result = api.rankList(
                mapOf("familyId" to "$familyId", "rankType" to "$rankType", "startDate" to start, "endDate" to end)
            )
            val done = Event<Long?>(System.nanoTime())
            when (result) {
                is NetworkResult.Success -> {
                    val data = result.requireBody().data
                    mUIUpdateFlow.update {
                        it.copy(
                            myRank = AtomicReference(data.myRank),
                            rankList = Event(data.list),
                            finishRefresh = done,
                            pageError = if (data.list.isEmpty()) 3 else 1
                        )
                    }
                }

                else -> mUIUpdateFlow.update { it.copy(finishRefresh = done, pageError = 2) }
            }
        }
    }
}
