/*
 * Stores each quick-interaction emoji from a new list under its emojiId and then gives the whole
 * list to the quick interaction view.
 */
package `in`.lanrelin.liveher.ui.fragment

import `in`.lanrelin.liveher.api.EmojiApi

import kotlinx.coroutines.flow.FlowCollector

internal class QuickInteractionListCollector(private val fragment: ChatFragment) : FlowCollector<List<EmojiApi.EmojiBean>> {
    override suspend fun emit(value: List<EmojiApi.EmojiBean>) {
        // Entries are overwritten by id and never removed, so stale emojis stay available for
        // lookups.
        value.forEach {
            fragment.mQuickInteractionMap[it.emojiId] = it
        }
        fragment.binding.quickInteraction.setData(value, fragment.aid)
    }
}
