/*
 * Loads which kinds of badge (1 anchor, 2 guardianship, 3 medal) a user's home page shows. The
 * state says whether a load runs, the kinds in the server's order, and whether the user has none.
 */
package `in`.lanrelin.liveher.ui.viewmodel

import androidx.lifecycle.ViewModel
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class PersonalBadgeViewModel : ViewModel() {

    data class UiState(
        val refreshing: Boolean = false,
        /** The badge kinds, one page each; null until the first answer. */
        val list: List<Int>? = null,
        val noneBadge: Boolean = false
    )

    /** The home-page badge answer: one entry for each kind of badge the user holds. */
    class BadgeTypeResponse : BaseResponse() {
        var data: Data = Data()

        class Data {
            var list: List<BadgeType> = emptyList()
        }

        class BadgeType {
            var type: Int = 0
        }
    }

    private val _uiStateFlow = MutableStateFlow(UiState())
    val uiStateFlow: StateFlow<UiState> = _uiStateFlow

    private val request = OKGoRequest(BaseParser(BadgeTypeResponse::class.java))

    fun fetchBadge(aid: String) {
        _uiStateFlow.update { it.copy(refreshing = true) }
        request.post3(HttpUrls.GET_BADGE_LIST, toJson { put("aid", aid) }, success = { response ->
            val types = response.data.list.map { it.type }.filter { it in 1..3 }.distinct()
            _uiStateFlow.update { it.copy(refreshing = false, list = types, noneBadge = types.isEmpty()) }
        }, error = {
            _uiStateFlow.update { it.copy(refreshing = false, noneBadge = it.list.isNullOrEmpty()) }
        })
    }
}
