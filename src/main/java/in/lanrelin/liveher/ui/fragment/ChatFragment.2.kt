/*
 * Shows one chat conversation: it turns a paged server response into a list of message and
 * time-header rows, and appends the user's own sent messages to that list. fetchedData handles
 * each page. A refresh rebuilds the list and resets the peer card, background, input bar and
 * add-friend bar, while a later page inserts older history at the top. addMsg appends a local
 * message at the bottom and uses the same three-minute rule for time headers. The adapter keeps
 * rows oldest first, so server pages are built in reverse and then flipped.
 */
package `in`.lanrelin.liveher.ui.fragment

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.api.EmojiApi
import `in`.lanrelin.liveher.databinding.FragmentChatBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.putPfs
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.mars.BusinessHandler
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.model.ChatLoadingBean
import `in`.lanrelin.liveher.model.ChatResponse
import `in`.lanrelin.liveher.model.ChatTimeBean
import `in`.lanrelin.liveher.model.ChatWarningBean
import `in`.lanrelin.liveher.model.MsgType
import `in`.lanrelin.liveher.model.RidData
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.model.VoiceInfo
import `in`.lanrelin.liveher.model.request.RequestFactory
import `in`.lanrelin.liveher.ui.adapter.Chat2Adapter
import `in`.lanrelin.liveher.ui.interfaces.NewChatInterface
import `in`.lanrelin.liveher.utils.DateUtils
import `in`.lanrelin.liveher.widget.dialog.LikeMoodDeleteDialog
import `in`.lanrelin.liveher.widget.dialog.MoodEmojiListDialog

class ChatFragment : BaseViewBindingFragment<FragmentChatBinding>(),
    NewChatInterface,
    View.OnClickListener,
    ChatDateItemClickListener,
    MediaPlayer.OnCompletionListener,
    BusinessHandler,
    MoodEmojiListDialog.OnEmojiSelectListener,
    LikeMoodDeleteDialog.OnEmojiDeleteListener {

    lateinit var chat2Adapter: Chat2Adapter
    lateinit var aid: String
    /**
     * Link for the next page of older history. A null or empty value means the oldest page is
     * loaded, so the final time header is added.
     */
    var nextUrl: String? = null
    lateinit var friendshipUrl: String
    lateinit var mQuickInteractionMap: Map<String, EmojiApi.EmojiBean>
    lateinit var ridData: RidData
    lateinit var head: String
    var chatData: ChatResponse.Chat? = null
    /**
     * One-shot flag: when it is 1, the next fetchedData call sends the mutual-friend text and then
     * resets the flag to 0.
     */
    var accept = 0
    var userBean: UserBean? = null

    fun addMsg(
        msg: String, msgType: Int, time: Long,
        emojiId: String? = null, onChangeInfo: (voiceInfo: VoiceInfo) -> Unit = {}
    ) {
        // Walks back from the newest row to the latest ChatDataBean. It returns a header only if
        // that message is at least 180,000 ms away; for example, 1,000,000 then 1,200,000 gives a
        // gap of 200,000, so a header is added. If the list holds rows but no ChatDataBean, stime
        // stays null and no header is added. An empty list always gets a header.
        var stime = if (chat2Adapter.getAllData().isNotEmpty()) {
            var sstime: String? = null
            for (id in chat2Adapter.getAllData().size - 1 downTo 0) {
                val item = chat2Adapter.getAllData()[id]
                if (item is ChatDataBean) {
                    if (Math.abs(time - item.timestamp) >= 3 * 60 * 1000L) {
                        sstime = DateUtils.getFormatTimeForString(time)
                    }
                    break
                }
            }
            sstime
        } else {
            DateUtils.getFormatTimeForString(time)
        }

        val list = mutableListOf<MsgType>()
        if (stime != null) {
            val bean = ChatTimeBean()
            bean.stime = stime
            bean.time = time
            list.add(bean)
        }

        val item = ChatDataBean()
        item.msgType = msgType
        item.msg = msg
        item.timestamp = time
        // The sender is the locally stored uid, or empty if none is stored.
        item.fromUid = YSPreferencesManager.mMMKV
            ?.getString(getKey(YSPreferencesManager.prefix, "uid"), "") ?: ""
        item.states = 1
        item.quickInteractionEmojiId = emojiId
        item.showAnim = true
        // Lets the caller fill in the voice details on the new item before it is added to the
        // adapter.
        item.info.let(onChangeInfo)
        list.add(item)

        // Header and message are added in one call, so the header always sits directly above its
        // message.
        chat2Adapter.addAll(list)
        scrollToBottom()
    }

    @SuppressLint("SetTextI18n")
    override fun fetchedData(isRefresh: Boolean, result: ChatResponse) {
        val data = result.data ?: return
        binding.userCard.setData(data.otherInfo?.apply { vipMedal = data.toVipMedal })
        // Deferred until the card has been laid out.
        binding.userCard.post {
            fetchedDataPostLayout()
        }
        // Interception state is pushed on every page, not only on refresh.
        mViewModel.updateIntercept(data.interceptionStatus)
        mViewModel.updateInterceptionDayList(data.interceptionDayList)
        mViewModel.updateInterceptTips(data.interceptionStatus > 0)
        this.ridData = data.ridData

        head = data.toHead
        mViewModel.mToRid = data.rid.toString()
        if (isRefresh) {
            userBean?.apply {
                head = data.toHead
                name = data.toName
                micFrame = data.toMicFrame
                viplevel = data.toviplevel
                vipMedal = data.toVipMedal

                this.gender = data.toGender
                age = data.toAge
                friend = data.friends
            }
            binding.txtToName.text = data.toName // 最开始加载时需要同步标题
        }
        this.nextUrl = data.nextUrl
        friendshipUrl = data.friendshipUrl
        if (isRefresh) {
            // A refresh drops every existing row before the new page is inserted.
            chat2Adapter.clear()
        }

        if (data.firstEntry == 1 && data.newGreet != 1) {
            chat2Adapter.add(ChatWarningBean())
        }
        // Rows are built newest first and then reversed, so the block inserted at position 0 reads
        // oldest to newest above the rows already shown.
        chat2Adapter.addAll(mutableListOf<MsgType>().apply {
            if (data.list.isNotEmpty()) {
                if (chat2Adapter.allData.isNotEmpty()) {
                    // Finds the oldest message already shown. If it is at least three minutes from
                    // data.list[0], its header is added first; after the reverse, that header
                    // lands just above it.
                    for (i in 0 until chat2Adapter.count) {
                        val item = chat2Adapter.getItem(i)
                        if (item is ChatDataBean) {
                            if (Math.abs(item.timestamp - data.list[0].timestamp) >= 3 * 60 * 1000L) {
                                val bean = ChatTimeBean()
                                bean.stime = DateUtils.getFormatTimeForString(item.timestamp)
                                add(bean)
                            }
                            break
                        }
                    }
                }

                data.list.forEachIndexed { index, item ->

                    item.lasted = index == 0 && isRefresh
                    // A recalled message (status 1) becomes type 4. recallTxtType records whether
                    // it was text (type 1) before it was recalled.
                    if (item.status == 1) {
                        item.recallTxtType = item.msgType == 1
                        item.msgType = 4
                    }

                    // For type 29, the emoji id comes from info. The text becomes that emoji's
                    // icon only when the id is known to mQuickInteractionMap; otherwise the text
                    // is kept.
                    if (item.msgType == 29) {
                        item.quickInteractionEmojiId = item.info.emojiId
                        if (item.info.emojiId.isNotEmpty()) {
                            mQuickInteractionMap[item.info.emojiId]?.let {
                                item.msg = it.icon
                            }
                        }
                    }

                    add(item)
                    // The last item gets a header only when no further page exists. Other items
                    // get one when the next item is at least three minutes away; after the
                    // reverse, the header sits above the item.
                    if (index + 1 == data.list.size) {
                        if (nextUrl.isNullOrEmpty()) {
                            add(ChatTimeBean().apply { stime = DateUtils.getFormatTimeForString(item.timestamp) })
                        }
                    } else if (Math.abs(item.timestamp - data.list[index + 1].timestamp) >= 3 * 60 * 1000L) {
                        val bean = ChatTimeBean()
                        bean.stime = DateUtils.getFormatTimeForString(item.timestamp)
                        add(bean)
                    }
                }

            }
            reverse()
        }, 0)
        if (!isRefresh) {
            // Older pages remove the loading placeholder once their rows are in.
            chat2Adapter.allData.find { it is ChatLoadingBean }
                ?.let { chat2Adapter.remove(it) }
        }
        if (isRefresh) { // 刷新才会设置背景和toolbar

            val customChatBg = YSPreferencesManager.mMMKV?.getString(
                getKey(
                    YSPreferencesManager.prefix,
                    "custom_chat_bg${this.aid}"
                ),
                ""
            ) ?: ""
            val themeBg = YSPreferencesManager.mMMKV?.getString(
                getKey(
                    YSPreferencesManager.prefix,
                    "current_chat_bg${this.aid}"
                ),
                ""
            ) ?: ""
            // With no stored theme background, the background image is left untouched.
            if (themeBg.isNotEmpty()) {
                // Either a background path or a drawable resource id
                var currentBg: Any = themeBg

                // When the stored theme is not the custom one, or the server reports no custom
                // background: with data.background set, a stored custom choice is replaced by
                // data.defaultBackground. Without it, the stored value is cleared and the built-in
                // shape is shown.
                if (!data.custom || customChatBg != currentBg) {
                    if (data.background) {
                        if (currentBg == customChatBg) {
                            putPfs("current_chat_bg${this.aid}", data.defaultBackground)
                            currentBg = data.defaultBackground
                        }
                    } else {
                        putPfs("current_chat_bg${this.aid}", "")
                        currentBg = R.drawable.shape_bg_chat
                    }
                }

                binding.imgChatBg.loadImage(currentBg, requireContext())
            }

            this.chatData = data

            mViewModel.mNewGreet = data.newGreet
            mViewModel.mFlashNum = data.flashNum
            mViewModel.mMaxFlashNum = data.flashTotalNum

            initEmoji()

            setIconStatu(data.sstatus, data.roomId)

            // The input bar is shown only to friends or when newGreet is 1.
            var isNewbieFirchat: Boolean = data.friends == 1 || data.newGreet == 1
            binding.inputRootView.visibility = if (isNewbieFirchat) View.VISIBLE else View.GONE

            val addFriend = data.friends == 0
            // The add-friend bar needs both no friendship and newGreet 0.
            binding.relativeChatAddfriendRoot.visibility = if (addFriend && data.newGreet == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (addFriend) {
                val userScaledDrawable: Drawable? =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_add_friend)
                // The icon is sized to 24 dp before it is attached as the start drawable.
                userScaledDrawable?.setBounds(0, 0, getDp(24), getDp(24))
                binding.chatAddfriendTv.setCompoundDrawablesRelative(
                    userScaledDrawable,
                    null,
                    null,
                    null
                )
                // The quick-interaction row is anchored above the add-friend bar only while that
                // bar is visible.
                if (binding.relativeChatAddfriendRoot.isVisible) {
                    (binding.quickInteraction.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        bottomToTop = R.id.relative_chat_addfriend_root
                    }
                }
            }

            scrollToBottom()
            if (!TextUtils.isEmpty(data.notice)) { // 封号逻辑显示
                showBanDialog(data.notice)
            }
        }
        // 同意了申请 再发送文本
        if (accept == 1) {
            // Cleared before sending, so a later fetch does not send the text twice. The same time
            // value ties the local row to the request.
            accept = 0
            val time = System.currentTimeMillis()
            val msg = getString(R.string.users_mutual)
            addMsg(msg, 1, time, onChangeInfo = {})
            mViewModel.sendMsg(time, RequestFactory.createSendTextMsgRequest(msg, aid))
        }
    }

    override fun fromHead(): String {
        // Returns the stored head for the current user, or empty if none is stored.
        return YSPreferencesManager.mMMKV
            ?.getString(getKey(YSPreferencesManager.prefix, "head"), "") ?: ""
    }
}
