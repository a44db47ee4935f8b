/*
 * Collects the emoji view model's state flow. Only FinishWithData states whose data casts to an
 * emoji list are kept, and each new list is passed to QuickInteractionListCollector.
 */
package `in`.lanrelin.liveher.ui.fragment

import `in`.lanrelin.liveher.api.EmojiApi
import `in`.lanrelin.liveher.viewmodel.EmojiViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

@Suppress("UNCHECKED_CAST")
internal suspend fun MutableStateFlow<EmojiViewModel.FlowModel>.collectEmojiFlow(fragment: ChatFragment) {
    // Other states, and data that is not a list, map to null and are dropped. distinctUntilChanged
    // skips a list that equals the previous one.
    mapNotNull {
        (it as? EmojiViewModel.FlowModel.FinishWithData)?.data as? List<EmojiApi.EmojiBean>
    }.distinctUntilChanged().collect(
        QuickInteractionListCollector(fragment),
    )
}
