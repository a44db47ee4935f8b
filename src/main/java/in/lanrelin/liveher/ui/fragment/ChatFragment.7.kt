/*
 * A chat screen for one conversation that reacts to pushed messages. handleRecvMessage switches on
 * the message class and edits the list held by chat2Adapter. New messages from the partner in aid
 * are checked for duplicates, may get a time label placed before them, and are then appended.
 * Recall and like messages find the newest item with the same msgId and change it in place. Tip
 * messages are appended, and a friendship message clears every tip after five seconds. chatData,
 * presenter and mQuickInteractionMap are shared state that this code reads but does not set up,
 * and newInstance packs the arguments.
 */
package `in`.lanrelin.liveher.ui.fragment

import android.os.Bundle
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.qualebex.proto.BrarimexProtoChat
import com.qualebex.proto.BrarimexProtoUser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.api.EmojiApi
import `in`.lanrelin.liveher.databinding.FragmentChatBinding
import `in`.lanrelin.liveher.event.ResumeGetListEvent
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.mars.BusinessHandler
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.model.ChatResponse
import `in`.lanrelin.liveher.model.ChatTimeBean
import `in`.lanrelin.liveher.model.ChatTipsBean
import `in`.lanrelin.liveher.model.LikeBean
import `in`.lanrelin.liveher.model.MsgType
import `in`.lanrelin.liveher.model.QuickInteractionBO
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.model.VoiceInfo
import `in`.lanrelin.liveher.presenters.NewChatPresenter
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.Chat2Adapter
import `in`.lanrelin.liveher.ui.interfaces.NewChatInterface
import `in`.lanrelin.liveher.utils.DateUtils
import `in`.lanrelin.liveher.utils.GsonUtil
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.dialog.LikeMoodDeleteDialog
import `in`.lanrelin.liveher.widget.dialog.MoodEmojiListDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

class ChatFragment : BaseViewBindingFragment<FragmentChatBinding>(), NewChatInterface,
    View.OnClickListener, ChatDateItemClickListener, MediaPlayer.OnCompletionListener, BusinessHandler,
    MoodEmojiListDialog.OnEmojiSelectListener, LikeMoodDeleteDialog.OnEmojiDeleteListener {

    lateinit var chat2Adapter: Chat2Adapter
    var chatData: ChatResponse.Chat? = null
    lateinit var presenter: NewChatPresenter
    /**
     * A pushed chat message is shown only when its fromUid equals aid. The message is then stored
     * with aid as its sender.
     */
    var aid: String = ""

    /**
     * Maps an emoji id to its EmojiBean. A type 29 message whose emojiId is found here gets that
     * emoji's icon as its msg. An id that is not in the map leaves msg as it arrived.
     */
    var mQuickInteractionMap: Map<String, EmojiApi.EmojiBean> = mutableMapOf()

    override fun handleRecvMessage(data: Any) {
        when (data) {
            is BrarimexProtoChat.ChatMsgMessage -> {
                if (TextUtils.equals(aid, data.fromUid)) {
                    val swipeToRefresh: SmartRefreshLayout? = binding.recyclerView.swipeToRefresh
                    // While a refresh is running, the incoming message is dropped, not queued.
                    if (swipeToRefresh == null || swipeToRefresh.isRefreshing) return
                    //是否重复
                    val allData = chat2Adapter.allData ?: return
                    // Duplicates are detected only by timestamp. A second distinct message with
                    // the same timestamp as one already listed is also dropped.
                    if (allData.any { it is ChatDataBean && it.timestamp == data.timestamp }) return
                    val allData1 = chat2Adapter.allData ?: return

                    ArrayList<MsgType>().apply {
                        // A time label goes first when the list is empty or the last chat message
                        // is at least three minutes older than this one
                        val time = if (allData1.isEmpty()) {
                            DateUtils.getFormatTimeForString(data.timestamp)
                        } else {
                            val chatDataBean = allData1.lastOrNull { it is ChatDataBean } as? ChatDataBean
                            // Worked example: if the last listed chat message is at 1,000,000 ms,
                            // a new one at 1,150,000 ms differs by 150,000 and gets no label,
                            // while one at 1,200,000 ms gets one. If the list holds items but no
                            // ChatDataBean, no label is added.
                            if (chatDataBean != null && abs(data.timestamp - chatDataBean.timestamp) >= 180000L) {
                                DateUtils.getFormatTimeForString(data.timestamp)
                            } else null
                        }
                        if (time != null) {
                            add(ChatTimeBean().apply { stime = time })
                        }
                        // If JSON parsing throws, this bean is left out. A time label that was
                        // already added is still appended.
                        try {
                            add(ChatDataBean().apply {
                                info = GsonUtil.fromJson(data.info, VoiceInfo::class.java)
                                msgType = data.msgType
                                msg = data.msg
                                timestamp = data.timestamp
                                fromUid = aid
                                msgId = data.msgId
                                // Types 2, 3 and 30 parse info as VoiceInfo again. Type 29 parses
                                // it as QuickInteractionBO instead, replacing the info set above.
                                when (msgType) {
                                    2, 3, 30 -> {
                                        info = GsonUtil.fromJson(data.info, VoiceInfo::class.java)
                                    }
                                    29 -> {
                                        val interactionBO = GsonUtil.fromJson(data.info, QuickInteractionBO::class.java)
                                        showAnim = true
                                        quickInteractionEmojiId = interactionBO.emojiId
                                        if (interactionBO.emojiId.isNotEmpty()) {
                                            mQuickInteractionMap[interactionBO.emojiId]?.let { emoji ->
                                                msg = emoji.icon
                                            }
                                        }
                                    }
                                }
                            })
                        } catch (e: Exception) {
                        }
                    }.apply {
                        chat2Adapter.addAll(this)
                    }

                    scrollToBottom()
                    // Type 29 items scroll a second time after the current layout pass.
                    if (data.msgType == 29) {
                        binding.recyclerView.post {
                            scrollToBottom()
                        }
                    }
                    // The presenter is told to mark messages read only after a message has been
                    // appended.
                    presenter.readMsg()
                }
            }
            is BrarimexProtoChat.RecallMsgMessage -> {
                // indexOfLast gives -1 when no item matches. getOrNull(-1) is then null, so no
                // item changes, but the event below is still posted and counted.
                val position = chat2Adapter.allData.indexOfLast {
                    it is ChatDataBean && it.msgId == data.msgId
                }
                (chat2Adapter.getAllData().getOrNull(position) as ChatDataBean?)?.apply {
                    // The matched item gets status 1 and msgType 4, and only that position is
                    // redrawn.
                    status = 1
                    msgType = 4
                    chat2Adapter.updateItem(position)
                }
                EventBus.getDefault().post(ResumeGetListEvent())
                Count.getInstance().onEvent("msg_recall_click")
            }
            is BrarimexProtoChat.LikeMsgMessage -> {
                // like is parsed as a JSON array of LikeBean.
                val like = GsonUtils.fromJson<MutableList<LikeBean>>(data.like, object : TypeToken<MutableList<LikeBean>>() {}.type)
                val index = chat2Adapter.allData.indexOfLast { it is ChatDataBean && it.msgId == data.msgId }
                chat2Adapter.getAllData().getOrNull(index)?.apply {
                    (this as ChatDataBean).like.clear()
                    like?.let { likes ->
                        likes.takeIf { it.isNotEmpty() }?.forEachIndexed { i, likeBean ->
                            this.like.add(i, likeBean)
                        }
                    }
                    chat2Adapter.updateItem(index)
                }
            }
            is BrarimexProtoChat.PrivateChatTipMessage -> {
                if (data.aid == chatData?.toUid) {
                    ChatTipsBean().let { msg ->
                        msg.msg = if (SystemUtils.isRTL()) data.tipAr!! else data.tipEn!!
                        chat2Adapter.add(msg)
                    }
                    scrollToBottom()
                }
            }
            is BrarimexProtoUser.BecomeFriendMessage -> {
                if (data.aid == chatData?.toUid) {
                    chatData?.friends = 1
                    chatData?.newGreet = 0
                    // The coroutine runs in the view lifecycle scope, so it is cancelled if the
                    // view is destroyed before the 5000 ms delay ends.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(5000L)
                        chat2Adapter.allData.forEach { tip ->
                            if (tip is ChatTipsBean) {
                                chat2Adapter.remove(tip)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Callers and readers of the arguments must use the keys "UserBean" and "accept_friend"
         * exactly as written here.
         */
        fun newInstance(userBean: UserBean?, accept: Int): ChatFragment {
            return ChatFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("UserBean", userBean)
                    putInt("accept_friend", accept)
                }
            }
        }
    }
}
