/*
 * Feeds a family's member list: the paged members in the chosen order (0 by joining time, 1 by
 * contribution; the rule says ascending or descending), a search among them, and the admin
 * actions (1 make admin, 2 take admin away, 3 remove from the family). Everything the screen shows
 * comes out of mUiModelFlow: the load status, the next-page marker (description), the first page,
 * search results and further pages.
 */
package `in`.lanrelin.liveher.viewmodel

import android.content.Intent
import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.api.FamilyMemberRankApi.FamilyMemberItem
import `in`.lanrelin.liveher.expansion.toastShort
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

class FamilyMemberListViewModel : ViewModel() {

    /** One page of members; role is the viewer's own role in the family (0 member, 1 admin, 2 leader). */
    @Keep
    data class MemberData(
        val list: List<FamilyMemberItem> = emptyList(),
        val role: Int = 0,
        val nextUrl: String = ""
    )

    data class UiModel(
        val loadStatus: LoadStatus? = null,
        /** The next page's marker; empty when the list is complete. */
        val description: String? = null,
        val memberData: MemberData? = null,
        val searchData: MemberData? = null,
        val loadMoreData: MemberData? = null
    )

    interface FamilyMemberApi {
        @POST("/family/member/list")
        suspend fun memberList(@Body map: Map<String, String>): NetworkResult<YsBeanWrapper<MemberData>>

        @POST("/family/member/search")
        suspend fun search(@Body map: Map<String, String>): NetworkResult<YsBeanWrapper<MemberData>>

        @POST("/family/member/operation")
        suspend fun operation(@Body map: Map<String, String>): NetworkResult<YsBeanWrapper<Any?>>
    }

    private val api by lazy { RetrofitClient.getInstance().createApi(FamilyMemberApi::class.java) }

    val mUiModelFlow = MutableStateFlow(UiModel())

    private var familyRid = ""
    private var sortType = 0
    private var sortAsc = false
    private var searchKey = ""
    private var nextUrl = ""
    private var job: Job? = null

    /** Members are grouped under role headers only in the default order. */
    val isShowIdentityIdentification: Boolean
        get() = sortType == 0

    fun initData(intent: Intent) {
        familyRid = intent.getStringExtra("familyRid") ?: intent.getIntExtra("familyRid", 0).toString()
    }

    fun changeSortType(type: Int) {
        sortType = type
    }

    /** Sets the order's direction and reloads the first page. */
    fun changeSortRules(asc: Boolean) {
        sortAsc = asc
        loadMore(true)
    }

    fun setSearchKey(key: String) {
        searchKey = key.trim()
    }

    /** Loads the search results when a search word is set, else the first page of members. */
    fun fetchDetails() {
        mUiModelFlow.update { it.copy(loadStatus = LoadStatus.LOADING) }
        if (searchKey.isNotEmpty()) search() else request(true)
    }

    /** The next page, or with refresh the first page again. */
    fun loadMore(refresh: Boolean = false) {
        if (!refresh && nextUrl.isEmpty()) return
        request(refresh)
    }

    private fun request(refresh: Boolean) {
        job?.cancel()
        job = viewModelScope.launch {
            val result = api.memberList(
                mapOf(
                    "familyRid" to familyRid,
                    "sortType" to "$sortType",
                    "sortRule" to if (sortAsc) "1" else "0",
                    "nextUrl" to if (refresh) "" else nextUrl
                )
            )
            when (result) {
                is NetworkResult.Success -> {
                    val data = result.requireBody().data
                    nextUrl = data.nextUrl
                    mUiModelFlow.update {
                        if (refresh) {
                            it.copy(
                                loadStatus = if (data.list.isEmpty()) LoadStatus.HINT else LoadStatus.NOTHING,
                                description = data.nextUrl, memberData = data
                            )
                        } else {
                            it.copy(loadStatus = LoadStatus.NOTHING, description = data.nextUrl, loadMoreData = data)
                        }
                    }
                }

                else -> mUiModelFlow.update {
                    it.copy(loadStatus = if (refresh && it.memberData == null) LoadStatus.NET_ERROR else LoadStatus.NOTHING)
                }
            }
        }
    }

    private fun search() {
        job?.cancel()
        job = viewModelScope.launch {
            when (val result = api.search(mapOf("familyRid" to familyRid, "key" to searchKey))) {
                is NetworkResult.Success -> {
                    val data = result.requireBody().data
                    mUiModelFlow.update {
                        it.copy(
                            loadStatus = if (data.list.isEmpty()) LoadStatus.HINT else LoadStatus.NOTHING,
                            searchData = data
                        )
                    }
                }

                else -> mUiModelFlow.update { it.copy(loadStatus = LoadStatus.NET_ERROR) }
            }
        }
    }

    /**
     * Applies an admin action to member aid; msg is the notice the member gets. The list reloads
     * afterwards so the roles shown are current.
     */
    fun memberOperation(type: Int, aid: String, msg: String) {
        viewModelScope.launch {
            val result = api.operation(
                mapOf("familyRid" to familyRid, "aid" to aid, "opType" to "$type", "msg" to msg)
            )
            when (result) {
                is NetworkResult.Success -> request(true)
                is NetworkResult.Failure.ServerError -> toastShort(result.errorBodyString())
                is NetworkResult.Failure.Exception -> toastShort(result.exceptionMessage())
                else -> {}
            }
        }
    }
}
