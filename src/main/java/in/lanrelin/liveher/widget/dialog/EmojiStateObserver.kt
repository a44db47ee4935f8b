/*
 * Connects the emoji state flow to the dialog: it extracts the non-null quick-interaction lists,
 * skips consecutive equal lists, and applies the rest through QuickInteractionCollector.
 */
package `in`.lanrelin.liveher.widget.dialog

import `in`.lanrelin.liveher.api.EmojiApi
import `in`.lanrelin.liveher.viewmodel.EmojiViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class EmojiStateObserver(
    private val flow: MutableStateFlow<EmojiViewModel.FlowModel>,
    private val dialog: RoomChatInfoDialog,
) {
    /**
     * Suspends for as long as it collects; a StateFlow never completes, so this returns only when
     * the calling coroutine is cancelled.
     */
    suspend fun observe() {
        val quickInteractionFlow: Flow<List<EmojiApi.EmojiBean>> = QuickInteractionFlow(flow)
        quickInteractionFlow.distinctUntilChanged()
            .collect(QuickInteractionCollector(dialog))
    }
}
