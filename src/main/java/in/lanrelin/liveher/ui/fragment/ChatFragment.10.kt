/*
 * Runs a one-to-one chat screen. Chat2Adapter holds the message list, the emoji panel posts
 * throttled emoji messages, and the gift panel is opened for the other user. Scrolling and
 * incoming messages call checkVisibleMsgRange, which uses visibleQuickItems and
 * mQuickInteractionMap to queue each message's quick-interaction animation at most once. onResume
 * ties the conversation to notifications and ChatUtils, and onPause undoes that. Loading has three
 * forms: an inline view, a dialog, or a ChatLoadingBean in row 0 whose states value is 0 while
 * loading and 1 after a failed load-more.
 */
package `in`.lanrelin.liveher.ui.fragment

import android.media.MediaPlayer
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.api.EmojiApi
import `in`.lanrelin.liveher.controller.QuickInteractionAnimController
import `in`.lanrelin.liveher.databinding.FragmentChatBinding
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.mars.BusinessHandler
import `in`.lanrelin.liveher.mars.MarsManagerService
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.model.ChatLoadingBean
import `in`.lanrelin.liveher.model.MsgType
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.model.request.RequestFactory
import `in`.lanrelin.liveher.msg.noti.NotificationControl
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.Chat2Adapter
import `in`.lanrelin.liveher.ui.interfaces.NewChatInterface
import `in`.lanrelin.liveher.utils.ChatUtils
import `in`.lanrelin.liveher.widget.dialog.BlockUserDialog
import `in`.lanrelin.liveher.widget.dialog.DialogFactory2
import `in`.lanrelin.liveher.widget.dialog.LikeMoodDeleteDialog
import `in`.lanrelin.liveher.widget.dialog.MoodEmojiListDialog
import kotlinx.coroutines.launch

class ChatFragment : BaseViewBindingFragment<FragmentChatBinding>(), NewChatInterface,
    View.OnClickListener, ChatDateItemClickListener, MediaPlayer.OnCompletionListener,
    BusinessHandler, MoodEmojiListDialog.OnEmojiSelectListener,
    LikeMoodDeleteDialog.OnEmojiDeleteListener {


    lateinit var chat2Adapter: Chat2Adapter

    var loading: DialogFragment? = null

    var aid: String = ""
    var head: String = ""

    /**
     * Holds the msgIds whose animation has already been queued, so a message scrolled out and back
     * is not animated again; the shown code only adds to this set.
     */
    val visibleQuickItems = mutableSetOf<String>()

    var userBean: UserBean? = null

    var isMsgAutoScroll: Boolean = false

    override fun onCompletion(mp: MediaPlayer?) {
        // The matching items are collected into a separate list before their states change, so the
        // reset does not alter the set being looped over. Each one goes from 3 to 0 and its row is
        // redrawn at the index found by indexOf.
        val list =
            chat2Adapter.allData.filter { it is ChatDataBean && it.states == 3 }
        for (msgObj in list) {
            (msgObj as ChatDataBean).states = 0
            val allData = chat2Adapter.allData
            if (allData != null) {
                val index = allData.indexOf(msgObj)
                chat2Adapter.updateItem(index)
            }
        }
    }

    /**
     * A result code of 100 from the settings screen opens BlockUserDialog, whose callback passes
     * its value with aid to QuickUtils.applyBlockOrRel.
     */
    private val launcherChatSettings = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 100) {
            BlockUserDialog(requireContext()) {
                QuickUtils.applyBlockOrRel(it, aid)
            }.show()
        }
    }

    var mEditIng = false//是否在编辑状态
    var mQuickInteractionMap: MutableMap<String, EmojiApi.EmojiBean> = mutableMapOf()
    var mQuickInteractionController: QuickInteractionAnimController? = null
    var mLastSendEmojiTime = 0L//上次发送表情时间


    /**
     * 检查滚动的时候 显示范围的消息
     */
    fun checkVisibleMsgRange(recyclerView: RecyclerView) {
        try {
            // Only a LinearLayoutManager can report the first and last visible positions, so any
            // other layout manager ends the check.
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            // NO_POSITION comes back when nothing is laid out, for example when the list is empty.
            if (firstPosition == RecyclerView.NO_POSITION || lastPosition == RecyclerView.NO_POSITION) return
            for (i in firstPosition..lastPosition) {
                val item = chat2Adapter.allData.getOrNull(i)
                // With rows 3..7 visible and row 5 of msgType 29 with showAnim and an emoji id,
                // its msgId is recorded before the bean lookup. If mQuickInteractionMap has no
                // entry for that id, the message is still marked seen and is not tried again.
                if (item is ChatDataBean &&
                    item.msgType == 29 && item.showAnim && item.quickInteractionEmojiId.isNotEmpty() && !visibleQuickItems.contains(
                        item.msgId
                    )
                ) {
                    visibleQuickItems.add(item.msgId)
                    val bean = mQuickInteractionMap[item.quickInteractionEmojiId]
                    if (bean != null) {
                        mQuickInteractionController?.addAnim(bean)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }


    private fun initKeybListener(type: Int) {
        lifecycleScope.launch {
            initKeyb11Body(type)
        }
    }


    /**
     * 初始化表情列表
     */
    private fun initEmoji() {
        val mLevel = this@ChatFragment.fromVipLevel()
        binding.emojiView.initView(
            mEmojiViewModel,
            viewLifecycleOwner.lifecycleScope,
            2,
            mLevel
        ) { emoji ->
            val time = System.currentTimeMillis()
            // The gap must be strictly more than 1000 ms. A send at 1000 followed by taps at 1500
            // and 2001 rejects the 1500 tap and accepts 2001. The same time value is passed to
            // both addMsg and sendMsg.
            if (time - mLastSendEmojiTime > 1000) {

                //添加假消息占位
                this@ChatFragment.addMsg(
                    emoji.iconFile,
                    26,
                    time,
                    ""
                ) { }
                //立刻发送消息
                getMViewModel().sendMsg(
                    time,
                    RequestFactory.createSendEmojiMsgRequest(emoji.iconFile, aid)
                )
                // Only accepted sends move the window, so rejected taps do not push back the next
                // allowed send.
                mLastSendEmojiTime = time
            } else {
                Log.d(TAG, "", "低于1秒，不能发送")
            }
        }
    }


    fun showGiftPanelAndStat() {
        Count.getInstance().onEvent("msg_sendgifticon_click")
        showGiftPanel()
        // is_friend falls back to 0 when userBean is null, but in that case showGiftPanel has
        // shown nothing.
        Count.getInstance().onEventV2(
            "gift_client", mapOf(
                "to_uid" to aid,
                "gift_click_action" to 1,
                "gift_scene" to 2,
                "is_friend" to (userBean?.isFriend ?: 0)
            )
        )
    }

    //显示送礼弹窗
    private fun showGiftPanel() {
        // Without a userBean there is no aid, head or name to give the controller, so no panel
        // opens.
        userBean?.let {
            checkGiftAnimUIControllerHolder().run {
                changeData(it.aid)
                showSendGiftDialog(it.head, it.name)
            }
        }
    }


    fun scrollToBottom() {
        // This stays put while the user is editing or when auto-scroll is off.
        if (!mEditIng && isMsgAutoScroll) {
            binding.recyclerView.scrollToPosition(chat2Adapter.itemCount - 1)
        }
    }

    /**
     * 处理新的消息
     */
    private fun handleRecvMessage() {
        // Rerunning the visible-range check lets a new message that lands on screen queue its
        // animation without waiting for a scroll.
        val recyclerView = binding.recyclerView.recyclerView
        checkVisibleMsgRange(recyclerView)
    }

    override fun onResume() {
        super.onResume()
        val notificationControl = NotificationControl.getInstance()
        // Pending notifications for this aid are cleared before it is registered. onPause calls
        // unreg and endChat, so these two hooks must stay paired.
        notificationControl.cancelSomeMessage(aid, intArrayOf(1002))
        NotificationControl.getInstance().reg(aid)
        MarsManagerService.getInstance().scene = 30004
        ChatUtils.getInstance().startChat(aid)
    }

    override fun onPause() {
        super.onPause()
        NotificationControl.getInstance().unreg(aid)
        ChatUtils.getInstance().endChat()
    }

    override fun showLoading(loadingType: Int) {
        // Case 1 keeps the dialog in loading so hideLoading can dismiss it. Case 2 only acts when
        // row 0 is a ChatLoadingBean. Any other value does nothing.
        when (loadingType) {
            0 -> {
                binding.loadingView.visibility = View.VISIBLE
            }
            1 -> {
                loading = DialogFactory2.createLoadingDialog2(requireActivity())
            }
            2 -> {
                val showLoading = chat2Adapter.getItem(0) as? MsgType
                if (showLoading is ChatLoadingBean) {
                    showLoading.states = 0
                    chat2Adapter.updateItem(0)
                }
            }
        }
    }

    /**
     * All three loading forms are cleared whichever one was shown; the dialog is dismissed only if
     * one was created.
     */
    override fun hideLoading() {
        binding.loadingView.visibility = View.GONE
        binding.recyclerView.setRefreshing(false)
        loading?.dismiss()
    }


    override fun loadMoreListFailed() {
        // Row 0 is set to 1 (failed) only when it is a ChatLoadingBean; otherwise nothing changes.
        val loadMore = chat2Adapter.getItem(0) as? MsgType
        if (loadMore is ChatLoadingBean) {
            loadMore.states = 1
            chat2Adapter.updateItem(0)
        }
    }
}
