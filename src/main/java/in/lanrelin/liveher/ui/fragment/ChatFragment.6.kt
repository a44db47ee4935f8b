/*
 * Runs a chat screen with one contact. It reacts to main-thread bus events by clearing,
 * refreshing, restyling or closing the conversation. It records voice while the voice button is
 * held, hit-testing touch points against stored screen positions, and applies emoji reactions to
 * list items before sending them through `presenter`. The `chat2Adapter` list, the `aid`
 * conversation key, the `voiceView` tips binding and the recording flags are shared by these
 * paths. `voiceForDown` must set `isVoiceing` before `voiceForMore` reacts to any movement.
 */
package `in`.lanrelin.liveher.ui.fragment

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.sj.emoji.EmojiBean
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentChatBinding
import `in`.lanrelin.liveher.databinding.ViewVoiceTipsBinding
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.ChatBgChangerEvent
import `in`.lanrelin.liveher.event.ClearMsgEvent
import `in`.lanrelin.liveher.event.FriendChangeEvent
import `in`.lanrelin.liveher.event.UpdateChatListEvent
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.mars.BusinessHandler
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.model.LikeBean
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.play.record.RecordAnim
import `in`.lanrelin.liveher.play.record.RecordManager
import `in`.lanrelin.liveher.presenters.NewChatPresenter
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.Chat2Adapter
import `in`.lanrelin.liveher.ui.interfaces.NewChatInterface
import `in`.lanrelin.liveher.utils.VibratorUtil
import `in`.lanrelin.liveher.widget.dialog.DialogFactory
import `in`.lanrelin.liveher.widget.dialog.LikeMoodDeleteDialog
import `in`.lanrelin.liveher.widget.dialog.MoodEmojiListDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatFragment : BaseViewBindingFragment<FragmentChatBinding>(), NewChatInterface,
    View.OnClickListener, ChatDateItemClickListener, MediaPlayer.OnCompletionListener,
    BusinessHandler, MoodEmojiListDialog.OnEmojiSelectListener, LikeMoodDeleteDialog.OnEmojiDeleteListener {
    /**
     * Conversation key, empty until set. `ClearMsgEvent` and `FriendChangeEvent` act only when
     * their `aid` matches this value exactly.
     */
    var aid: String = ""
    lateinit var chat2Adapter: Chat2Adapter
    /**
     * Screen x and y origin of the cancel area. Together with the size of `relativeVoiceRoot1`, it
     * forms the hit box tested in `voiceForMore`.
     */
    val delLocation = IntArray(2)

    var isShowRecordTime: Boolean = false
    var isVoiceing = false
    /**
     * Edge flag that is true while the finger is outside the cancel area. Tips and analytics
     * change only when the finger crosses the border, not on every move event.
     */
    var isDelUpdate = false

    /**
     * Switches the voice tips between the cancel state and the normal state
     * as the finger moves into or out of the delete area.
     */
    fun voiceForMore(event: MotionEvent) {
        // Moves are ignored until `voiceForDown` has marked a recording as active.
        if (isVoiceing) {
            // Bounds are inclusive. With `delLocation` at (100, 400) and a 200×80 root, any x from
            // 100 to 300 and y from 400 to 480 counts as inside.
            if ((event.x >= delLocation[0])
                && (voiceView != null)
                && (event.x <= delLocation[0] + voiceView!!.relativeVoiceRoot1.getWidth())
                && (event.y >= delLocation[1])
                && (event.y <= delLocation[1] + voiceView!!.relativeVoiceRoot1.getHeight())
            ) {
                // Fires only when the finger re-enters after having been outside. Because the flag
                // starts false, moves inside before any exit change nothing.
                if (isDelUpdate) {
                    isShowRecordTime = false
                    isDelUpdate = false
                    if (voiceView != null) {
                        if (voiceView!!.txtVoiceTips != null) {
                            voiceView!!.txtVoiceTips.setBackgroundResource(R.drawable.bg_record_voice)
                        }
                        if (voiceView!!.txtVoiceTips != null) {
                            voiceView!!.txtVoiceTips.setText(R.string.ChatActivity_Release)
                        }
                    }
                    // Logged once per entry into the cancel area, because the flag is cleared just
                    // before.
                    Count.getInstance().onEvent("send_voice_cancel")
                }
            } else {
                if (!isDelUpdate) {
                    isShowRecordTime = true
                    isDelUpdate = true
                    if (voiceView != null) {
                        if (voiceView!!.txtVoiceTips != null) {
                            voiceView!!.txtVoiceTips.setBackgroundColor(Color.TRANSPARENT)
                        }
                        if (voiceView!!.txtVoiceTips != null) {
                            voiceView!!.txtVoiceTips.setText(R.string.RobotAssistant_Swipe_To_Cancel)
                        }
                    }
                    // The voice button label changes only on this exit transition.
                    binding.btnVoice.setText(R.string.ChatActivity_Release)
                }
            }
        }
    }

    /**
     * Main-thread delivery keeps adapter and view changes on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(baseEvent: BaseEvent) {
        if (baseEvent is ClearMsgEvent) {
            if ((TextUtils.equals(baseEvent.aid, aid))) {
                // `nextUrl` is emptied together with the list.
                nextUrl = ""
                chat2Adapter.clear()
            }
        } else if (baseEvent is UpdateChatListEvent) {
            // A non-empty `msgId` takes precedence. The row is found by id, and the event's
            // position is never used in that case.
            if (baseEvent.msgId.length > 0) {
                val position =
                    chat2Adapter.allData.indexOfFirst { baseBean -> baseBean is ChatDataBean && baseBean.msgId == baseEvent.msgId }
                        .takeIf { it >= 0 }
                // Only a matching bean with `msgType` 30 is changed. It sets `fromUidView` or
                // `toUidView` to 1, depending on which side `isYouSelf` reports for `fromUid`.
                position?.let {
                    (chat2Adapter.allData[it] as? ChatDataBean)?.let { bean ->
                        if (bean.msgType == 30) {
                            if (isYouSelf(bean.fromUid)) {
                                bean.info.fromUidView = 1
                            } else {
                                bean.info.toUidView = 1
                            }
                            chat2Adapter.updateItem(it)
                            return
                        }
                    }
                }
                // Returns even when no row matched, so the position field is skipped.
                return
            }
            // A negative position refreshes nothing.
            if (baseEvent.position >= 0) {
                chat2Adapter.updateItem(baseEvent.position)
            }
        } else if (baseEvent is ChatBgChangerEvent) {
            Log.d(TAG, "ChatBgChangerEvent", "chat bg url:${baseEvent.url}")
            Glide.with(requireContext()).load(baseEvent.url)
                .transition(DrawableTransitionOptions.withCrossFade()).into(binding.imgChatBg)
        } else if (baseEvent is FriendChangeEvent) {
            // The `isInitialized` check prevents the `lateinit` adapter from throwing if this
            // event arrives before setup. Only `change_type` 2 for this conversation's `aid`
            // triggers the back callback.
            if (this::chat2Adapter.isInitialized && baseEvent.change_type == 2 && TextUtils.equals(
                    baseEvent.bean.aid,
                    aid
                )
            ) {
                // Does nothing when no listener is set.
                onBackClickListener?.onBackClick()
            }
        }
    }


    /**
     * Set to 10 just before `startTimer` in `voiceForDown`.
     */
    var residueTime: Int = 0
    /**
     * Starts a voice recording when the touch lands on the voice button.
     */
    fun voiceForDown(event: MotionEvent) {
        // Inclusive hit test against `voiceLocation` and the current size of `btnVoice`. Touches
        // outside it start nothing.
        if ((event.y >= voiceLocation[1]) && (event.y <= voiceLocation[1] + binding.btnVoice.height)
            && (event.x >= voiceLocation[0]) && (event.x <= voiceLocation[0] + binding.btnVoice.width)
        ) {
            VibratorUtil.Vibrate(100)
            voiceView?.frameVoiceRoot?.bringToFront()
            holdVoiceStart()
            isMsgAutoScroll = true
            scrollToBottom()
            // Drops pending `what == 1` messages on `mHanlder` before the new recording begins.
            mHanlder.removeMessages(1)

            isVoiceing = true
            voiceView?.frameVoiceRoot?.setVisibility(View.VISIBLE)
            if (voiceView != null) {
                if (voiceView!!.txtVoiceTips != null) {
                    voiceView!!.txtVoiceTips.setText(R.string.RobotAssistant_Swipe_To_Cancel)
                }
            }
            binding.btnVoice.setText(R.string.ChatActivity_Record_Tips)
            binding.btnVoice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.bg_record_voice_ing)
            // The current time in milliseconds names the recording. It is kept in `voiceFileing`
            // and passed to `startRecord`.
            voiceFileing = System.currentTimeMillis().toString()
            RecordManager.getInstance().startRecord(voiceFileing)

            if (recordAnim != null) {
                recordAnim!!.start()
            }
            residueTime = 10
            startTimer()
        }
    }

    var recordAnim: RecordAnim? = null
    var voiceFileing: String? = null
    var nextUrl: String? = ""
    var isMsgAutoScroll = false


    var likeMoodEmojiArray: List<EmojiBean>? = null
    lateinit var presenter: NewChatPresenter
    var voiceView: ViewVoiceTipsBinding? = null
    val voiceLocation: IntArray = IntArray(2)
    /**
     * Bound to the main looper and has no `handleMessage` override. Here it serves only for
     * `removeMessages`.
     */
    val mHanlder = object : Handler(Looper.getMainLooper()) {
    }

    companion object {
        @JvmStatic
        fun newInstance(userBean: UserBean?, accept: Int): ChatFragment {
            val fragment = ChatFragment()
            val arg = Bundle()
            arg.putSerializable("UserBean", userBean)
            arg.putInt("accept_friend", accept)
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * Indexes 0 to 5 pick an emoji key from `CommonApplication.getEmojiList()`, and 6 opens the
     * full emoji dialog. Any other index only logs the analytics event.
     */
    fun itemLongClickLambda(position: Int, bean: ChatDataBean, index: Int) {
        Count.getInstance().onEvent("msg_reactions_more_click")
        when (index) {
            0, 1, 2, 3, 4, 5 -> {
                // `indexOfLast` returns -1 when no bean has `isLasted`. `getOrNull(-1)` is then
                // null, so nothing is cleared.
                val onlyLastPosition =
                    chat2Adapter.allData.indexOfLast { it is ChatDataBean && it.isLasted }
                chat2Adapter.allData.getOrNull(onlyLastPosition)?.let {
                    (it as? ChatDataBean)?.isLasted = false
                    chat2Adapter.updateItem(onlyLastPosition)
                }
                chat2Adapter.allData?.apply {
                    this.getOrNull(position)?.let {
                        if (it is ChatDataBean) {
                            // Lists with three or more reactions are left unchanged locally.
                            // Example: `like` holds one reaction from another user, and index 2 is
                            // chosen. The list becomes that reaction plus emoji 2 from `myUid`.
                            when (it.like.size) {
                                0 -> {
                                    //新增
                                    it.like.add(
                                        LikeBean(
                                            CommonApplication.getEmojiList()[index]["key"] as String,
                                            RoomBizV2.getInstance().myUid
                                        )
                                    )
                                }

                                1 -> {//1个回复，自己就更新
                                    if (isYouSelf(it.like[0].uid)) {
                                        //更新
                                        it.like[0].emoji = CommonApplication.getEmojiList()[index]["key"] as String
                                    } else {
                                        //新增
                                        it.like.add(
                                            LikeBean(
                                                CommonApplication.getEmojiList()[index]["key"] as String,
                                                RoomBizV2.getInstance().myUid
                                            )
                                        )
                                    }
                                }

                                2 -> {//2个回复，自己更新
                                    // With two reactions, only the user's own reaction is
                                    // replaced. If none is theirs, nothing changes.
                                    it.like.findLast { likeBean -> isYouSelf(likeBean.uid) }
                                        ?.apply {
                                            emoji = CommonApplication.getEmojiList()[index]["key"] as String
                                        }
                                }
                            }
                        }
                        // Runs for any existing row at `position`, even one that is not a
                        // `ChatDataBean`.
                        chat2Adapter.updateItem(position)
                    }

                }
                // Always sent for indexes 0 to 5, whether or not the local list changed. It uses
                // `bean.msgId` rather than the item found at `position`.
                presenter.likeMsg(bean.msgId, CommonApplication.getEmojiList()[index]["key"] as String)
            }

            6 -> {
                // This fragment is passed as the select listener. It also gets `position` and
                // `msgId`, so the callback can tie the chosen emoji to the row and message.
                DialogFactory.createMoodEmojiDialog(
                    requireActivity(),
                    likeMoodEmojiArray,
                    this,
                    position,
                    bean.msgId
                )
            }
        }
    }

    /**
     * Invoked when a matching `FriendChangeEvent` arrives. It stays null unless a host assigns it.
     */
    var onBackClickListener: OnBackClickListener? = null
    /**
     * A `fun interface`, so a host can assign it as a lambda.
     */
    fun interface OnBackClickListener {
        fun onBackClick()
    }


}
