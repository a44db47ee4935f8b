/*
 * A cold flow over the FlowModel upstream that yields only non-null quick-interaction lists; each
 * collect subscribes to the upstream again through a new QuickInteractionNotNullCollector.
 */
package `in`.lanrelin.liveher.widget.dialog

import `in`.lanrelin.liveher.api.EmojiApi
import `in`.lanrelin.liveher.viewmodel.EmojiViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QuickInteractionFlow(private val upstream: Flow<EmojiViewModel.FlowModel>) : Flow<List<EmojiApi.EmojiBean>> {
    override suspend fun collect(collector: FlowCollector<List<EmojiApi.EmojiBean>>) {
        upstream.collect(QuickInteractionNotNullCollector(collector))
    }
}
