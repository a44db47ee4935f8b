/*
 * Unwraps each FlowModel and forwards its quickInteractionList downstream, dropping models whose
 * list is null, so the wrapped collector never receives a null list.
 */
package `in`.lanrelin.liveher.widget.dialog

import `in`.lanrelin.liveher.api.EmojiApi
import `in`.lanrelin.liveher.viewmodel.EmojiViewModel
import kotlinx.coroutines.flow.FlowCollector

class QuickInteractionNotNullCollector(
    private val collector: FlowCollector<List<EmojiApi.EmojiBean>>,
) : FlowCollector<EmojiViewModel.FlowModel> {
    override suspend fun emit(value: EmojiViewModel.FlowModel) {
        value.quickInteractionList?.let {
            collector.emit(it)
        }
    }
}
