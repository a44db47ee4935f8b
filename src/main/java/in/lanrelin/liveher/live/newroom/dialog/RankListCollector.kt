/*
 * Replaces the dialog's rank list whenever a new full list arrives: the adapter is cleared, the
 * three top slots are rendered from the list, and then the whole list is added to the adapter.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import `in`.lanrelin.liveher.model.response.LikeRankData
import `in`.lanrelin.liveher.ui.viewmodel.RoomLikeRankViewModel
import `in`.lanrelin.liveher.widget.LoadStatus

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**Collects rank list updates, renders the top three entries and fills the list.*/
internal class RankListCollector(
    private val dialog: RoomLikeRankDialog,
    private val flow: MutableStateFlow<RoomLikeRankViewModel.UiStatus>
) : FlowCollector<List<LikeRankData>> {
    override suspend fun emit(value: List<LikeRankData>) {
        // Clearing first makes each emission replace, not extend, the shown list; page appends go
        // through the load-more collector instead.
        dialog.mAdapter?.clear()
        val isEmpty = value.isEmpty()
        dialog.renderTop(1, value)
        dialog.renderTop(2, value)
        dialog.renderTop(3, value)

        if (value.isNotEmpty()) {
            dialog.mAdapter?.addAll(value)
        } else if (isEmpty) {
            flow.update { requestCurrentList ->
                requestCurrentList.copy(itemListState = LoadStatus.HINT)
            }
        }
    }
}
