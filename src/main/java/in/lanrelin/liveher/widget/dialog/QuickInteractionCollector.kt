/*
 * Receives each distinct list of quick-interaction emojis and indexes it by emojiId into the
 * dialog's map, so that later send results can find an emoji. It then passes the list and the aid
 * to the quick-interaction view.
 */
package `in`.lanrelin.liveher.widget.dialog

import `in`.lanrelin.liveher.api.EmojiApi
import kotlinx.coroutines.flow.FlowCollector

class QuickInteractionCollector(private val dialog: RoomChatInfoDialog) : FlowCollector<List<EmojiApi.EmojiBean>> {
    override suspend fun emit(value: List<EmojiApi.EmojiBean>) {
        value.forEach {
            dialog.mQuickInteractionMap[it.emojiId] = it
        }
        // 设置快捷互动表情数据
        dialog.binding.quickInteraction.setData(value, dialog.aid)
    }
}
