/*
 * Applies one-off chat events to the dialog's message list: toasts, status and upload-progress
 * updates on the message whose timestamp matches the event, send results, and appended tip rows.
 * Every lookup takes the last matching ChatDataBean, so with duplicate timestamps only the newest
 * item changes. When nothing matches, indexOfLast gives -1, getOrNull returns null and the item
 * update is skipped.
 */
package `in`.lanrelin.liveher.widget.dialog

import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.api.EmojiApi
import `in`.lanrelin.liveher.event.ResumeGetListEvent
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.model.ChatInterceptBean
import `in`.lanrelin.liveher.model.ChatTipsBean
import `in`.lanrelin.liveher.ui.state.ChatSingleEventShared
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

class ChatStateCollector(private val dialog: RoomChatInfoDialog) : FlowCollector<ChatSingleEventShared> {
    override suspend fun emit(shared: ChatSingleEventShared) {
        when (shared) {
            is ChatSingleEventShared.ShowToast -> {
                // A resId of 0 means there is no resource text; otherwise the resource text and
                // msg are both toasted, one after the other.
                shared.resId.let {
                    if (it != 0) {
                        toastShort(it)
                    }
                }
                toastShort(shared.msg)
            }
            is ChatSingleEventShared.UpdateItemStatus -> {
                val updateIndex = dialog.chat2Adapter.run {
                    getAllData().indexOfLast { item ->
                        item is ChatDataBean && item.timestamp == shared.time
                    }
                }
                dialog.chat2Adapter.getAllData().getOrNull(updateIndex)?.let {
                    if (it is ChatDataBean) {
                        it.states = shared.status
                        dialog.chat2Adapter.updateItem(updateIndex)
                    }
                }
            }
            is ChatSingleEventShared.UpdateSendMsgStatus -> {
                // The cast below cannot fail, because the index points either at a ChatDataBean or
                // at -1, which getOrNull turns into null.
                val index = dialog.chat2Adapter.run {
                    getAllData().indexOfLast { item ->
                        item is ChatDataBean && item.timestamp == shared.time
                    }
                }
                (dialog.chat2Adapter.getAllData().getOrNull(index) as ChatDataBean?)?.let {
                    Log.d(dialog.TAG, "sendMsgResponse", "sendMsgResponse msg:${it.msg}")
                    // Codes 0 and 3103 are stored as the status unchanged; any other code, such as
                    // 500, becomes 2.
                    it.states = when {
                        shared.response.code == 0 -> 0
                        shared.response.code == 3103 -> 3103
                        else -> 2
                    }
                    if (shared.response.code == 0) {
                        val data = shared.response.data
                        it.msgId = data.msgId
                        // For msgType 29 with a quick-interaction emoji id, the emoji is looked up
                        // in mQuickInteractionMap, which QuickInteractionCollector fills; an id
                        // not yet in the map skips both the visibleQuickItems entry and the
                        // animation.
                        if (it.msgType == 29 && it.quickInteractionEmojiId.isNotEmpty()) {
                            val emoji: EmojiApi.EmojiBean? =
                                dialog.mQuickInteractionMap.get(it.quickInteractionEmojiId)
                            if (emoji != null) {
                                dialog.visibleQuickItems.add(data.msgId)
                                dialog.mQuickInteractionController?.addAnim(emoji)
                            }
                        }
                    }
                    dialog.chat2Adapter.updateItem(index)
                }
                // This runs even when no list item matched, so the event, click, intercept row or
                // toast still happens for an unknown timestamp.
                when (shared.response.code) {
                    0 -> {
                        EventBus.getDefault().post(ResumeGetListEvent())
                    }
                    102 -> {
                        dialog.binding.txtChatAddfriend.performClick()
                    }
                    // An intercept row is appended and the list is scrolled so that the row is
                    // visible.
                    3103 -> dialog.apply {
                        chat2Adapter.add(ChatInterceptBean())
                        scrollToBottom()
                    }
                    else -> {
                        toastShort(shared.response.msg)
                    }
                }
            }
            is ChatSingleEventShared.UpdateUploadProgress -> {
                val updateIndex = dialog.chat2Adapter.run {
                    getAllData().indexOfLast { item ->
                        item is ChatDataBean && item.timestamp == shared.time
                    }
                }
                dialog.chat2Adapter.getAllData().getOrNull(updateIndex)?.let {
                    if (it is ChatDataBean) {
                        // The percentage is floored by toInt: 512 of 2048 bytes gives 25.0 and
                        // shows as "25%", while 2047 of 2048 gives 99.95 and shows as "99%".
                        it.progress = ((shared.currentSize.toDouble() / shared.totalSize) * 100).toInt().toString() + "%"
                        dialog.chat2Adapter.updateItem(updateIndex)
                    }
                }
            }
            is ChatSingleEventShared.ShowTipsMsg -> {
                dialog.chat2Adapter.add(ChatTipsBean().apply {
                    msg = shared.msg
                })
                dialog.scrollToBottom()
            }
        }
    }
}
