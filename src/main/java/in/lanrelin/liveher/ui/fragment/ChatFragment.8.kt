/*
 * Handles two chat interactions: press-and-hold voice recording, and double-tap emoji reactions on
 * messages in chat2Adapter. For voice, holdVoiceStart stops any message that is playing, and
 * startTimer posts tick messages to mHanlder during recording. voiceForUp then stops the timer and
 * the recorder and decides whether to discard, reject or send the clip. For reactions,
 * itemDoubleClick changes the message's like list locally, redraws the row, then reports the first
 * emoji key through presenter.likeMsg. The flags isVoiceing and voiceFileing, together with
 * delLocation, tie recording start to release, and delLocation must hold the cancel area's
 * on-screen position before release.
 */
package `in`.lanrelin.liveher.ui.fragment

import android.media.MediaPlayer
import android.view.MotionEvent
import android.view.View
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentChatBinding
import `in`.lanrelin.liveher.databinding.ViewVoiceTipsBinding
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.mars.BusinessHandler
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.model.LikeBean
import `in`.lanrelin.liveher.play.record.RecordAnim
import `in`.lanrelin.liveher.play.record.RecordManager
import `in`.lanrelin.liveher.presenters.NewChatPresenter
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.Chat2Adapter
import `in`.lanrelin.liveher.ui.interfaces.NewChatInterface
import `in`.lanrelin.liveher.utils.FileUtils
import `in`.lanrelin.liveher.widget.dialog.LikeMoodDeleteDialog
import `in`.lanrelin.liveher.widget.dialog.MoodEmojiListDialog
import java.io.File
import java.util.Timer
import java.util.TimerTask

/**
 * Receives callbacks from the adapter, the media player, the business layer and the two emoji
 * dialogs.
 */
class ChatFragment : BaseViewBindingFragment<FragmentChatBinding>(), NewChatInterface, View.OnClickListener,
        ChatDateItemClickListener, MediaPlayer.OnCompletionListener, BusinessHandler,
        MoodEmojiListDialog.OnEmojiSelectListener, LikeMoodDeleteDialog.OnEmojiDeleteListener {

    /**
     * voiceForUp returns at once while this is false, and sets it back to false after a cancel or
     * a send.
     */
    var isVoiceing = false
    var recordAnim: RecordAnim? = null
    lateinit var presenter: NewChatPresenter
    var voiceView: ViewVoiceTipsBinding? = null
    /**
     * Base file name of the clip being recorded; the path becomes the voice cache directory plus
     * separator plus this name plus ".mp3".
     */
    var voiceFileing: String? = null
    var timer: Timer? = null
    /**
     * voiceForUp resets this to 10 and sets isShowRecordTime to true on every release it handles.
     */
    var residueTime = 0
    var isShowRecordTime = false
    /**
     * Screen x and y of the cancel area's top-left corner. For example, with (100, 200) and
     * relativeVoiceRoot1 at 80×60, a release at (150, 230) cancels and a release at (50, 230)
     * sends.
     */
    val delLocation = IntArray(2)
    val mHanlder = ChatHandler()
    lateinit var chat2Adapter: Chat2Adapter

    /**
     * Finds the last ChatDataBean with states 3, stops RecordManager and resets that item to 0.
     * When no item matches, the index is -1, getOrNull yields null and nothing is stopped.
     */
    fun holdVoiceStart() {
        // Stop the voice message that is currently playing and reset its state
        val lastchatbean = chat2Adapter.allData.withIndex()
                .lastOrNull { it.value is ChatDataBean && (it.value as ChatDataBean).states == 3 }
                ?.index ?: -1
        chat2Adapter.allData.getOrNull(lastchatbean)?.let { data ->
            RecordManager.getInstance().stop()
            (data as ChatDataBean).states = 0
            chat2Adapter.updateItem(lastchatbean)
        }
    }

    /**
     * Every branch applies one rule to bean.like. An empty list gets the user's own LikeBean. A
     * single entry is overwritten if it is the user's own, otherwise the user's entry is appended.
     * With two entries, the user's entry found by lastOrNull is overwritten. Other sizes are left
     * alone, but likeMsg is still sent.
     */
    override fun itemDoubleClick(bean: ChatDataBean, pos: Int, v: View) {
        Count.getInstance().onEvent("msg_reactions_doubleclick")
        when (v.id) {
            R.id.txtLVDavidIcon, 2131297775 -> {
                // Example: like holds one entry from another uid, so an own entry is appended and
                // the size becomes 2. A second double-tap takes the size-2 case and only rewrites
                // the user's emoji.
                when (bean.like.size) {
                    1 -> {
                        if (isYouSelf(bean.like[0].uid)) {
                            bean.like[0].emoji = (CommonApplication.getEmojiList()[0] as Map<String, Any>)["key"] as String
                        } else {
                            val likeBean = LikeBean(((CommonApplication.getEmojiList()[0] as Map<String, Any>)["key"] as String), RoomBizV2.getInstance().myUid)
                            bean.like.add(likeBean)
                        }
                    }
                    0 -> {
                        val likeBean = LikeBean(((CommonApplication.getEmojiList()[0] as Map<String, Any>)["key"] as String), RoomBizV2.getInstance().myUid)
                        bean.like.add(likeBean)
                    }
                    2 -> {
                        bean.like.lastOrNull { isYouSelf(it.uid) }?.emoji = (CommonApplication.getEmojiList()[0] as Map<String, Any>)["key"] as String
                    }
                }
                // The row is redrawn from the edited bean before the presenter call, so the local
                // change shows without waiting on the server.
                chat2Adapter.updateItem(pos)
                presenter.likeMsg(bean.msgId, (CommonApplication.getEmojiList()[0] as Map<String,Any>)["key"] as String)
            }

            // Before reacting, clears isLasted on the last flagged item and redraws it, leaving no
            // flagged item.
            R.id.txtLVVisitorIcon -> { //取消新消息或缓存的上一条点赞信息
                val lastchatbean = chat2Adapter.allData.withIndex()
                        .lastOrNull { it.value is ChatDataBean && (it.value as ChatDataBean).isLasted }
                        ?.index ?: -1
                chat2Adapter.allData.getOrNull(lastchatbean)?.let { data ->
                    (data as ChatDataBean).isLasted = false
                    chat2Adapter.updateItem(lastchatbean)
                }
                when (bean.like.size) {
                    1 -> {
                        if (isYouSelf(bean.like[0].uid)) {
                            bean.like[0].emoji = (CommonApplication.getEmojiList()[0] as Map<String, Any>)["key"] as String
                        } else {
                            val likeBean = LikeBean(((CommonApplication.getEmojiList()[0] as Map<String, Any>)["key"] as String), RoomBizV2.getInstance().myUid)
                            bean.like.add(likeBean)
                        }
                    }
                    0 -> {
                        val likeBean = LikeBean(((CommonApplication.getEmojiList()[0] as Map<String, Any>)["key"] as String), RoomBizV2.getInstance().myUid)
                        bean.like.add(likeBean)
                    }
                    2 -> {
                        bean.like.lastOrNull { isYouSelf(it.uid) }?.emoji = (CommonApplication.getEmojiList()[0] as Map<String, Any>)["key"] as String
                    }
                }
                chat2Adapter.updateItem(pos)
                presenter.likeMsg(bean.msgId, (CommonApplication.getEmojiList()[0] as Map<String,Any>)["key"] as String)

            }

            R.id.txtChatLockRentalIcon -> {
                when (bean.like.size) {
                    1 -> {
                        if (isYouSelf(bean.like[0].uid)) {
                            bean.like[0].emoji = (CommonApplication.getEmojiList()[0] as Map<String, Any>)["key"] as String
                        } else {
                            val likeBean = LikeBean(((CommonApplication.getEmojiList()[0] as Map<String, Any>)["key"] as String), RoomBizV2.getInstance().myUid)
                            bean.like.add(likeBean)
                        }
                    }
                    0 -> {
                        val likeBean = LikeBean(((CommonApplication.getEmojiList()[0] as Map<String, Any>)["key"] as String), RoomBizV2.getInstance().myUid)
                        bean.like.add(likeBean)
                    }
                    2 -> {
                        bean.like.lastOrNull { isYouSelf(it.uid) }?.emoji = (CommonApplication.getEmojiList()[0] as Map<String, Any>)["key"] as String
                    }
                }
                chat2Adapter.updateItem(pos)
                presenter.likeMsg(bean.msgId, (CommonApplication.getEmojiList()[0] as Map<String,Any>)["key"] as String)

            }

        }
    }

    /**
     * 按下松开
     */
    fun voiceForUp(event: MotionEvent?) {
        // Ignores releases when no recording was started.
        if (!isVoiceing) {
            return
        }
        isShowRecordTime = true
        residueTime = 10
        binding.btnVoice.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,R.drawable.img_main_microphone_chat)
        binding.btnVoice.setText(R.string.im_hold_to_talk)
        // Built from voiceFileing, so it names the file the recorder just wrote.
        val voicepath = FileUtils.getDiskCacheDir("voice") + File.separator + voiceFileing + ".mp3"
        // Cancelling here stops any further message 3 ticks from the timer once recording ends.
        cancelTimer()
        recordAnim?.stop()
        // When stopRecord reports failure, the too-short tip is shown and message 1 is posted
        // after 1000 ms, before the cancel area is ever checked.
        if (!RecordManager.getInstance().stopRecord()) { //录音失败显示提示
            voiceView?.txtVoiceTips?.setText(R.string.live_voice_too_short)
            mHanlder.sendEmptyMessageDelayed(1, 1000)
            return
        }
        // A null event, a missing voiceView or a point outside delLocation's rectangle all take
        // the send path. Only a release inside the rectangle cancels.
        if (event == null || event.getX() < delLocation[0] || voiceView == null || event.getX() > delLocation[0] + voiceView!!.relativeVoiceRoot1.width || event.getY() < delLocation[1] || event.getY() > delLocation[1] + voiceView!!.relativeVoiceRoot1.height) {
            if (FileUtils.isExsit(voicepath)) {
                RecordManager.getInstance().playUrl(voicepath, false, false)
                // Duration is read after playUrl loads the clip; 800 ms, for example, shows the
                // tip and returns without sending.
                if (RecordManager.getInstance().getDuration() < 1000) {//判断是否录制少于1s
                    voiceView?.txtVoiceTips?.setText(R.string.live_voice_too_short)
                    mHanlder.sendEmptyMessageDelayed(1, 1000)
                    return
                }
            }
            voiceView?.frameVoiceRoot?.visibility = View.INVISIBLE
        } else {//拖动到叉号的范围内
            voiceView?.frameVoiceRoot?.visibility = View.INVISIBLE
            voiceView?.txtVoiceTips?.setBackgroundColor(0)
            isVoiceing = false
            return
        }
        // The recorded time and the path are handed to holdVoiceEnd only after every check has
        // passed.
        val voicetime = RecordManager.getInstance().getTime(false)
        holdVoiceEnd(voicepath, voicetime)
        isVoiceing = false
    }

   /**
    * The task first runs 50,000 ms after scheduling and then every 1,000 ms, so ticks land at 50
    * s, 51 s and so on. It runs on the Timer's own thread and reaches the UI only through
    * mHanlder.
    */
   private fun startTimer() {
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                mHanlder.sendEmptyMessage(3)
            }
        }, 50000, 1000)
    }

   /**
    * cancel stops future runs and purge drops cancelled tasks. Clearing the field makes a later
    * call with no timer just set null again.
    */
   private fun cancelTimer() {
        if (timer != null) {
            timer?.cancel()
            timer?.purge()
        }
        timer = null
    }

}
