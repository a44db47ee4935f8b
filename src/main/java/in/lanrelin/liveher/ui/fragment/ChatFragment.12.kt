/*
 * Runs a one-to-one chat screen. It sends voice, picture and flash-photo messages through addMsg
 * with callbacks, turns hold-to-talk touches into delayed Handler messages, and opens rooms or
 * game rooms from the chat. Gift events from EventBus either append a row to chat2Adapter or make
 * the presenter reload history. onDestroy undoes everything tied to this chat: it stops the shared
 * RecordManager, removes command listeners keyed by the class name plus aid, and releases the
 * quick-interaction controller. Lateinit fields are checked with isInitialized there so teardown
 * also works when they were never assigned.
 */
package `in`.lanrelin.liveher.ui.fragment

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.api.EmojiApi
import `in`.lanrelin.liveher.controller.QuickInteractionAnimController
import `in`.lanrelin.liveher.databinding.FragmentChatBinding
import `in`.lanrelin.liveher.databinding.ViewVoiceTipsBinding
import `in`.lanrelin.liveher.event.CheckMainUnreadEvent
import `in`.lanrelin.liveher.event.RoomSourceEvent
import `in`.lanrelin.liveher.event.SendGiftSuccessEvent
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.mars.BusinessHandler
import `in`.lanrelin.liveher.mars.MarsCmdids
import `in`.lanrelin.liveher.mars.MarsManagerService
import `in`.lanrelin.liveher.model.MediaBean
import `in`.lanrelin.liveher.model.StatModelV2
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.play.record.RecordManager
import `in`.lanrelin.liveher.presenters.NewChatPresenter
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.Chat2Adapter
import `in`.lanrelin.liveher.ui.interfaces.NewChatInterface
import `in`.lanrelin.liveher.utils.FileUtils
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.dialog.LikeMoodDeleteDialog
import `in`.lanrelin.liveher.widget.dialog.MoodEmojiListDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ChatFragment : BaseViewBindingFragment<FragmentChatBinding>(),
    NewChatInterface, View.OnClickListener, ChatDateItemClickListener,
    MediaPlayer.OnCompletionListener, BusinessHandler,
    MoodEmojiListDialog.OnEmojiSelectListener,
    LikeMoodDeleteDialog.OnEmojiDeleteListener {

    /**
     * Part of the listener key removed in onDestroy, and compared against a gift event's aid;
     * reading it before assignment throws.
     */
    lateinit var aid: String
    lateinit var presenter: NewChatPresenter
    lateinit var chat2Adapter: Chat2Adapter
    /**
     * Looked up by emoji id in rePlayQuickInteraction; an id missing from the map plays nothing.
     */
    lateinit var mQuickInteractionMap: Map<String, EmojiApi.EmojiBean>
    var userBean: UserBean? = null
    var mQuickInteractionController: QuickInteractionAnimController? = null
    var accept: Int = 0

    interface OnBackClickListener {
        fun onBackClick()
    }

    /**
     * Skipped when the fragment is no longer attached to an activity, because there is no window
     * to unregister from.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.let {
            KeyboardUtils.unregisterSoftInputChangedListener(it.window)
        }
    }

    @SuppressLint("StaticFieldLeak")
    override fun onDestroy() {
        super.onDestroy()
        slideAnimator?.cancel()
        slideAnimator = null

        // Posted on every destroy, whether or not the presenter was ever created.
        EventBus.getDefault().post(CheckMainUnreadEvent())
        if (::presenter.isInitialized) {
            presenter.onDestroy()
        }

        // RecordManager is a singleton, so recording is stopped first, then playback, and this
        // class's listener is removed by its class name.
        val recordManager = RecordManager.getInstance()
        recordManager.stopRecord()
        recordManager.stop()
        recordManager.removeListener(ChatFragment::class.java.getName())

        FileUtils.ansycDeleteFile(FileUtils.getDiskCacheDir("finder"))
        // Each removal key is the class name with aid appended, so aid "123" gives a key ending in
        // "ChatFragment123". Only this chat partner's registrations are affected.
        MarsCmdids.priChatCmdids.forEach { cmdId ->
            MarsManagerService.getInstance().remove(cmdId, ChatFragment::class.java.getName() + aid)
        }
        mQuickInteractionController?.release()
        mQuickInteractionController = null
        if (this@ChatFragment::chat2Adapter.isInitialized) {
            chat2Adapter.clear()
        }
    }

    /**
     * Status 3 or 4 sets the in-room image and click action; status 1 and every other value hide
     * the view.
     */
    fun setIconStatu(sstatus: Int, roomId: String) {
        when (sstatus) {
            1 -> {
                binding.flInRoom.visibility = View.GONE
            }
            3, 4 -> {
                binding.flInRoom.loadImage(2131234070, requireContext())
                // The RoomSourceEvent is posted sticky before goRoom so it stays available to
                // subscribers that register after the room opens.
                binding.flInRoom.setOnClickListenerDebounced {
                    EventBus.getDefault().postSticky(RoomSourceEvent("510-1175"))
                    LoginManager.getInstance().goRoom(requireContext(), roomId, "")
                    Count.getInstance().onEventV2(
                        "room_click", mapOf(
                            "room_click_type" to 1,
                            "enter_room_source_new" to 99998,
                            "room_id" to roomId,
                            "relation_uid" to aid
                        )
                    )
                }
                // Logged every time this method runs with status 3 or 4, not once per click.
                Count.getInstance().onEvent("msg_inthisroom_show")
            }
            else -> binding.flInRoom.visibility = View.GONE
        }
    }

    // ====== Chat input-related ======
    var voiceView: ViewVoiceTipsBinding? = null

    /**
     * Cancelled and cleared in onDestroy so it does not keep running after the fragment is gone.
     */
    var slideAnimator: ValueAnimator? = null
    /**
     * Reused buffers that are overwritten on every touch event by getLocationOnScreen, so no array
     * is allocated per event.
     */
    val voiceLocation = IntArray(2)
    val delLocation = IntArray(2)
    /**
     * Bound to the main looper, so delayed voice messages are delivered on the UI thread.
     */
    val mHanlder = Handler(Looper.getMainLooper())

    fun holdVoiceEnd(voicePath: String?, voiceTime: String?) {
        Count.getInstance().onEvent("msg_voice_send_click")
        // The same millisecond value goes to addMsg and to voiceEndCallback, which ties the
        // callback to this message.
        val time = System.currentTimeMillis()
        addMsg(voicePath, 2, time, null, voiceEndCallback(voiceTime, this, time, voicePath))
    }

    fun checkPicPermission(path: String?, size: Long, width: Int, height: Int, isFlashPhoto: Boolean = false) {
        val time = System.currentTimeMillis()
        val bean = MediaBean()
        bean.width = width
        bean.height = height
        bean.name = toName()
        bean.path = path
        bean.size = size.toString()

        // A flash photo costs one from mFlashNum. If the count is 1 it drops to 0 and the photo is
        // sent; the next try shows a toast and sends nothing.
        if (isFlashPhoto) {
            if (getMViewModel().mFlashNum <= 0) {
                ToastUtil.showShortToast(2131888065.getStr())
                return
            }
            getMViewModel().mFlashNum--
        }
        // Message type 30 marks a flash photo and 3 a normal picture.
        addMsg(path, if (isFlashPhoto) 30 else 3, time, null, picCallback(width, height, bean, size, this, time, path, isFlashPhoto))
    }

    fun isTouchInView(view: View?, event: MotionEvent): Boolean {
        view ?: return false
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val childLeftX = location[0]
        val childRightX: Int = childLeftX + view.getWidth()
        val childTopY = location[1]
        val childBottomY: Int = childTopY + view.getHeight()
        // The bounds use strict comparisons in raw screen coordinates. A view at left 100 with
        // width 50 matches rawX only between 100 and 150, edges excluded.
        return event.rawX > childLeftX && event.rawX < childRightX && event.rawY > childTopY && event.rawY < childBottomY
    }

    companion object {
        /**
         * Passes the user as a Serializable under "UserBean" and the accept value under
         * "accept_friend".
         */
        fun newInstance(userBean: UserBean?, accept: Int): ChatFragment {
            val fragment = ChatFragment()
            val bundle = Bundle()
            bundle.putSerializable("UserBean", userBean)
            bundle.putInt("accept_friend", accept)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun goRoom(roomid: String) {
        // The source string and enter_room_source_new value here differ from the in-room icon path
        // in setIconStatu, so stats can tell the two entries apart.
        EventBus.getDefault().postSticky(RoomSourceEvent("0-9001"))
        LoginManager.getInstance().goRoom(requireContext(), roomid, "")
        Count.getInstance().onEventV2(
            "room_click", mapOf(
                "room_click_type" to 1,
                "enter_room_source_new" to 99995,
                "room_id" to roomid,
                "relation_uid" to aid
            )
        )
    }

    /**
     * Passes enterRoomType 3 in the bundle. No stats or sticky source event are sent on this path.
     */
    override fun goGameRoom(roomid: String) {
        val mBundle = Bundle()
        mBundle.putInt("enterRoomType", 3)
        LoginManager.getInstance().goGameRoom(roomid, mBundle)
    }

    override fun getStatModel(): StatModelV2 = mStatModel

    /**
     * Does nothing for an empty id, an id not in the map, or a controller that has already been
     * released.
     */
    override fun rePlayQuickInteraction(emojiId: String) {
        if (emojiId.isEmpty()) return
        mQuickInteractionMap[emojiId]?.let {
            mQuickInteractionController?.addAnim(it)
        }
    }

    /**
     * If the event has no chatDateBean, history is refetched only when type is 1 and the event's
     * aid matches this chat. Otherwise the event is ignored.
     */
    @Subscribe
    fun flushedPageEvent(sendGiftEvent: SendGiftSuccessEvent) {
        val chatDateBean = sendGiftEvent.chatDateBean
        if (null == chatDateBean) {
            if (sendGiftEvent.type == 1 && sendGiftEvent.aid == aid) {
                presenter.fetchHistoryList()
            }
            return
        }
        chat2Adapter.add(sendGiftEvent.chatDateBean)
        scrollToBottom()
    }

    /**
     * Starts four collectors in the given scope. The first-charge flow is collected twice, once by
     * each of two separate collectors.
     */
    private fun collectUiState(scope: CoroutineScope) {
        // UI event
        scope.launch { getMViewModel().singleEventFlow.collect(uiStateCollector()) }
        val emojiFlow = getMEmojiViewModel().mFlowModel
        scope.launch { emojiFlow.collect(flowModelCollector()) }
        val firstChargeFlow = getMViewModel().mFirstChargeRewardFlow
        scope.launch { firstChargeFlow.collect(firstChargeRewardCollector()) }
        scope.launch { firstChargeFlow.collect(firstChargeRewardAction()) }
    }

    fun handleVoiceTouchEvent(event: MotionEvent): Boolean {
        // Positions are refreshed before each action is handled, so voiceForMore and voiceForUp
        // see where the button and tip root are now.
        binding.btnVoice.getLocationOnScreen(voiceLocation)
        voiceView?.relativeVoiceRoot1?.getLocationOnScreen(delLocation)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Pending message 2 is removed first so repeated downs never queue more than one.
                // If the finger lifts within 200 ms, the up branch removes it before it is
                // delivered.
                mHanlder.removeMessages(2)
                mHanlder.sendMessageDelayed(
                    mHanlder.obtainMessage(2, event), 200
                )
            }
            MotionEvent.ACTION_MOVE -> {
                voiceForMore(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mHanlder.removeMessages(2)
                voiceForUp(event)
            }
            else -> {}
        }
        // Always returns true, so the button keeps receiving the rest of the gesture.
        return true
    }

    /**
     * Does nothing when a like succeeds.
     */
    override fun likeMsgSuccess() {

    }
}
