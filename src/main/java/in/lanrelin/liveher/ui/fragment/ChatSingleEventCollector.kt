/*
 * Applies one-off chat events from a flow to the fragment's chat adapter. Each event finds its
 * message row by timestamp and changes that row's status or progress, or it appends a row, or it
 * shows a toast. Quick-interaction emoji animations here depend on mQuickInteractionMap, which
 * QuickInteractionListCollector must fill first.
 */
package `in`.lanrelin.liveher.ui.fragment

import com.tencent.mars.xlog.Log

import `in`.lanrelin.liveher.event.ResumeGetListEvent
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.model.ChatInterceptBean
import `in`.lanrelin.liveher.model.ChatTipsBean
import `in`.lanrelin.liveher.model.request.RequestFactory
import `in`.lanrelin.liveher.ui.state.ChatSingleEventShared

import kotlinx.coroutines.flow.FlowCollector

import org.greenrobot.eventbus.EventBus

internal class ChatSingleEventCollector(private val fragment: ChatFragment) : FlowCollector<ChatSingleEventShared> {

    override suspend fun emit(value: ChatSingleEventShared) {
        when (value) {
            is ChatSingleEventShared.ShowToast -> {
                // A resId of 0 means no string resource, so that toast is skipped. The msg toast
                // always runs, so one event can show two toasts.
                if (value.resId != 0) {
                    value.resId.toastShort()
                }
                value.msg.toastShort()
            }

            is ChatSingleEventShared.UpdateItemStatus -> {
                // The newest row whose timestamp matches is chosen. If nothing matches, the index
                // is -1, getOrNull returns null and no row changes.
                val index = fragment.chat2Adapter.allData.indexOfLast {
                    it is ChatDataBean && it.timestamp == value.time
                }
                val currAny = fragment.chat2Adapter.allData.getOrNull(index)
                if (currAny is ChatDataBean) {
                    currAny.states = value.status
                    fragment.chat2Adapter.updateItem(index)
                }
            }

            is ChatSingleEventShared.UpdateSendMsgStatus -> {
                val index = fragment.chat2Adapter.allData.indexOfLast {
                    it is ChatDataBean && it.timestamp == value.time
                }
                val currAny = fragment.chat2Adapter.allData.getOrNull(index)
                if (currAny != null) {
                    // The cast holds because the index came from a predicate that only matches
                    // ChatDataBean.
                    currAny as ChatDataBean
                    Log.d(
                        fragment.TAG,
                        "sendMsgResponse",
                        "sendMsgResponse msg:${currAny.msg}",
                    )
                    // The codes 0 and 3103 are stored as the row state. Every other code is stored
                    // as 2, so a 102 response leaves the row in state 2.
                    currAny.states = when (value.response.code) {
                        0 -> 0
                        3103 -> 3103
                        else -> 2
                    }
                    if (value.response.code == 0) {
                        currAny.msgId = value.response.data.msgId
                        // Message type 29 is a quick interaction emoji
                        if (currAny.msgType == RequestFactory.MSG_QUICK_INTERACTION &&
                            currAny.quickInteractionEmojiId.isNotEmpty()
                        ) {
                            // The animation only plays for emoji ids that are already in the map.
                            // The msgId is recorded in visibleQuickItems.
                            val emojiBean = fragment.mQuickInteractionMap[currAny.quickInteractionEmojiId]
                            if (emojiBean != null) {
                                fragment.visibleQuickItems.add(value.response.data.msgId)
                                fragment.mQuickInteractionController?.addAnim(emojiBean)
                            }
                        }
                    }
                    fragment.chat2Adapter.updateItem(index)
                }
                // This second branch runs even when no matching row was found. Code 102 triggers
                // the add-friend button's click handler.
                when (value.response.code) {
                    102 -> {
                        fragment.binding.txtChatAddfriend.performClick()
                    }

                    0 -> {
                        EventBus.getDefault().post(ResumeGetListEvent())
                    }

                    // A 3103 code appends an intercept row and scrolls the list so that row can be
                    // seen.
                    3103 -> {
                        fragment.chat2Adapter.add(ChatInterceptBean())
                        fragment.scrollToBottom()
                    }

                    else -> {
                        value.response.msg.toastShort()
                    }
                }
            }

            is ChatSingleEventShared.UpdateUploadProgress -> {
                val index = fragment.chat2Adapter.allData.indexOfLast {
                    it is ChatDataBean && it.timestamp == value.time
                }
                val currAny = fragment.chat2Adapter.allData.getOrNull(index)
                if (currAny is ChatDataBean) {
                    // For example, 512 of 2048 bytes gives 25.0, which becomes "25%". Any fraction
                    // is dropped by toInt.
                    currAny.progress = "${(
                        value.currentSize.toDouble() / value.totalSize * 100
                    ).toInt()}%"
                    fragment.chat2Adapter.updateItem(index)
                }
            }

            is ChatSingleEventShared.ShowTipsMsg -> {
                // A tips row is always appended at the end of the list and then scrolled into
                // view.
                val chatTipsBean = ChatTipsBean()
                chatTipsBean.msg = value.msg
                fragment.chat2Adapter.add(chatTipsBean)
                fragment.scrollToBottom()
            }

            else -> {}
        }
    }
}
