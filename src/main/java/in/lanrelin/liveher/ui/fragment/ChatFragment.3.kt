/*
 * Hosts a one-to-one chat screen: it sets up the header user card, the quick-interaction bar,
 * voice/text toggling, the message list with paging and auto-scroll tracking, and full-screen gift
 * animations. init must run against the inflated binding before the user interacts, because every
 * listener is attached there. Sending goes through mViewModel, paging through presenter, and list
 * contents through chat2Adapter. Fragment fields such as aid, isExpand, nextUrl and
 * isMsgAutoScroll are shared between these listeners, so one handler's change is read by the
 * others.
 */
package `in`.lanrelin.liveher.ui.fragment

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.RecyclerView
import com.opensource.svgaplayer.SVGACallback
import com.tencent.mars.xlog.Log
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentChatBinding
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.mars.BusinessHandler
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.ChatLoadingBean
import `in`.lanrelin.liveher.model.ChatResponse
import `in`.lanrelin.liveher.model.QuickInteractionBO
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.model.request.RequestFactory
import `in`.lanrelin.liveher.permission.Permission
import `in`.lanrelin.liveher.permission.PermissionUtil
import `in`.lanrelin.liveher.presenters.NewChatPresenter
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.act.ChatSettingsActivity
import `in`.lanrelin.liveher.ui.adapter.Chat2Adapter
import `in`.lanrelin.liveher.ui.interfaces.NewChatInterface
import `in`.lanrelin.liveher.widget.dialog.LikeMoodDeleteDialog
import `in`.lanrelin.liveher.widget.dialog.MoodEmojiListDialog

/**
 * Acts as its own click, date-item, media-completion, business and emoji dialog listener, so these
 * callbacks land in this instance.
 */
class ChatFragment : BaseViewBindingFragment<FragmentChatBinding>(), NewChatInterface, View.OnClickListener,
    ChatDateItemClickListener, MediaPlayer.OnCompletionListener, BusinessHandler,
    MoodEmojiListDialog.OnEmojiSelectListener, LikeMoodDeleteDialog.OnEmojiDeleteListener {
    /**
     * Set from the "UserBean" argument passed to newInstance, and forwarded to the settings screen
     * when the menu is opened.
     */
    var userBean: UserBean? = null
    /**
     * Its newGreet value goes to the settings screen, with 0 sent when no chat has been loaded
     * yet.
     */
    var chatData: ChatResponse.Chat? = null

    /**
     * Peer id used in the card-expansion preference key, in quick-interaction requests and when
     * opening the profile page.
     */
    var aid: String
    /**
     * Card expansion state, persisted per peer and per local uid, and defaulting to true when
     * nothing is stored.
     */
    var isExpand = false

    /**
     * Becomes true once a downward scroll reaches the end of the list, so other code can tell the
     * user is at the newest messages.
     */
    var isMsgAutoScroll = false
    lateinit var presenter: NewChatPresenter
    lateinit var chat2Adapter: Chat2Adapter
    /**
     * Paging cursor; a null or empty value stops top-of-list load-more.
     */
    var nextUrl: String? = null

    //语音界面
    var isShowVoice = false
    /**
     * Epoch millis of the last accepted quick interaction, used to throttle sends.
     */
    var mLastSendQuickTime = 0L
    var onBackClickListener: OnBackClickListener? = null

    /**
     * Opens ChatSettingsActivity from the menu button.
     */
    val launcherChatSettings: ActivityResultLauncher<Intent>

    companion object {
        // Stores the user as a Serializable and the accept flag under "accept_friend" so both
        // survive fragment recreation.
        fun newInstance(userBean: UserBean?, accept: Int):ChatFragment {
            val fragment = ChatFragment()
            val bundle = Bundle()
            bundle.putSerializable("UserBean", userBean)
            bundle.putInt("accept_friend", accept)
            fragment.arguments = bundle
            return fragment
        }
    }

    interface OnBackClickListener {
        fun onBackClick()
    }
    /**
     * Wires every view listener; call it once per binding, since calling it again replaces the
     * listeners.
     */
    fun init(binding: FragmentChatBinding) {
        // The key joins aid with the local uid, so each account keeps its own expansion state for
        // each peer; if MMKV is unavailable the card starts expanded.
        isExpand = YSPreferencesManager.mMMKV?.getBoolean(
            getKey(
                YSPreferencesManager.prefix,
                "chat_user_card_expand" + aid + CommonApplication.instance.myUid
            ),
            true
        ) ?: true
        this.binding.ivExpend.setImageResource(
            if (isExpand) {
                R.drawable.ic_chat_new_shrink
            } else {
                R.drawable.ic_chat_new_expand
            }
        )
        this.binding.userCard.visibility = if (isExpand) View.VISIBLE else View.GONE
        // Sends are throttled to more than one second apart: with the last send at 10_000 ms, a
        // tap at 10_800 is dropped and only logged, while a tap at 11_001 is sent.
        binding.quickInteraction.setOnQuickAction {
            System.currentTimeMillis().apply {
                if (this - mLastSendQuickTime > 1000L) {
                    // The message is shown locally first, then sent, so it appears without waiting
                    // for the server.
                    addMsg(
                        msg = it.icon,
                        msgType = 29,
                        time = this,
                        emojiId = it.emojiId,
                        onChangeInfo = {}
                    )
                    mViewModel.sendMsg(
                        this,
                        RequestFactory.createSendQuickInteractionMsgRequest(
                            aid,
                            QuickInteractionBO().apply { emojiId = it.emojiId }
                        )
                    )
                    // The time is recorded only for accepted sends, so dropped taps never push the
                    // window forward.
                    mLastSendQuickTime = this
                } else {
                    Log.d(TAG, "", "低于1秒，不能发送")
                }
            }
        }
        binding.loadingView.playAnimation()
        binding.txtChatAddfriend.setOnClickListenerDebounced { onClick(it) }
        binding.ivBack.setOnClickListenerDebounced {
            onBackClickListener?.onBackClick()
        }
        binding.ivExpend.setOnClickListenerDebounced {
            if (isExpand) {
                closeUserCard()
            } else {
                showUserCard()
            }
        }
        // Tapping the tip reveals the top banner only when the tip shows the upper text and is
        // selected; if the banner is still hidden after that check, the tip itself is hidden.
        binding.txtChatInterceptTips.setOnClickListenerDebounced {
            if (binding.txtChatInterceptTips.text == binding.root.resources.getString(R.string.yara_chat_intercept_tips_upper) && it.isSelected) {
                if (binding.rlChatInterceptTipsTop.visibility == View.GONE) {
                    binding.rlChatInterceptTipsTop.visibility = View.VISIBLE
                }
            }
            if (binding.rlChatInterceptTipsTop.visibility == View.GONE) {
                binding.txtChatInterceptTips.visibility = View.GONE
            }
        }
        binding.ivMenu.setOnClickListenerDebounced {
            launcherChatSettings.launch(Intent(requireContext(), ChatSettingsActivity::class.java).apply {
                putExtra("UserBean", userBean)
                // The current intercept flag and day list travel with the intent so the settings
                // screen starts from the live state.
                putExtra("intercept", mViewModel.isIntercept())
                putExtra("newGreet", chatData?.newGreet ?: 0)
                putIntegerArrayListExtra("day", mViewModel.interceptionDayList)
            })
        }
        // Any drag or fling hides the keyboard and collapses an open user card, and each state
        // change re-checks which messages are visible.
        binding.recyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Log.d(TAG, "", "canKeyBarodClose 3")
                    canKeyBarodClose()
                }
                if (isExpand && this@ChatFragment.binding.userCard.visibility == View.VISIBLE) {
                    closeUserCard()
                }

                checkVisibleMsgRange(recyclerView)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // dy > 0 means the user is moving toward the newest messages; reaching the end
                // enables auto-scroll.
                if (dy > 0) {
                    if (!recyclerView.canScrollVertically(chat2Adapter.headerCount)) {
                        //滚动到底
                        isMsgAutoScroll = true
                    }
                }
                Log.d(TAG, "onScrolled", "isMsgAutoScroll:$isMsgAutoScroll")
                //滚动到顶
                if (!recyclerView.canScrollVertically(-1) && !nextUrl.isNullOrEmpty()) {
                    val first = chat2Adapter.allData.getOrNull(0)
                    // A ChatLoadingBean already at index 0 means a load is in flight, which
                    // prevents duplicate presenter.loadMore calls.
                    if (first != null && first !is ChatLoadingBean) {
                        //load more
                        chat2Adapter.add(ChatLoadingBean(), 0)
                        recyclerView.scrollToPosition(0)
                        chat2Adapter.updateItem(1)
                        presenter.loadMore()
                    }
                }
            }
        })
        initKeyb()
        initVoiceTips()
        binding.btnVoiceOrText.setOnClickListenerDebounced {
            // When voice is shown, the button switches back to text; otherwise voice is refused
            // while the user is in a room, and the microphone and storage permission is requested.
            if (isShowVoice) {
                showText()
            } else {
                if (RoomBizV2.instance.roomID.isNotEmpty()) {
                    toastShort(R.string.yara_chat_toast_room)
                    return@setOnClickListenerDebounced
                }
                PermissionUtil.request(
                    requireContext(), {
                    }, Permission.MICROPHONE_STORAGE
                )
                Count.instance.onEvent("send_voice_click")
            }
        }
        // Finishing the SVGA clears both animation views and the caption, so a later gift starts
        // from a hidden state.
        binding.svgaChatGiftAnimSvga.setCallback(object : SVGACallback {
            override fun onPause() {}
            override fun onFinished() {
                binding.svgaChatGiftAnimSvga.clearAnimation()
                binding.svgaChatGiftAnimSvg.visibility = View.GONE
                binding.mp4ChatGiftAnim.removeAllCards()
                binding.mp4ChatGiftAnim.visibility = View.GONE
                binding.txtChatGiftAnimText.visibility = View.GONE
            }
            override fun onRepeat() {}
            override fun onStep(frame: Int, percentage: Double) {}
        })
        // MP4 failure, completion and teardown all hide the gift overlay, so it never stays on
        // screen after playback ends.
        binding.mp4ChatGiftAnim.setAnimListener(object : IAnimListener {
            override fun onFailed(errorType: Int, errorMsg: String?) {
                binding.svgaChatGiftAnimSvg.visibility = View.GONE
                binding.mp4ChatGiftAnim.visibility = View.GONE
                binding.txtChatGiftAnimText.visibility = View.GONE

            }
            override fun onVideoStart() {
            }
            override fun onVideoRender(
                frameIndex: Int,
                config: AnimConfig?
            ) {
            }
            override fun onVideoComplete() {
                binding.svgaChatGiftAnimSvga.clearAnimation()
                binding.svgaChatGiftAnimSvg.visibility = View.GONE
                binding.mp4ChatGiftAnim.removeAllCards()
                binding.mp4ChatGiftAnim.visibility = View.GONE
                binding.txtChatGiftAnimText.visibility = View.GONE
            }
            override fun onVideoDestroy() {
                binding.svgaChatGiftAnimSvga.clearAnimation()
                binding.svgaChatGiftAnimSvg.visibility = View.GONE
                binding.mp4ChatGiftAnim.removeAllCards()
                binding.mp4ChatGiftAnim.visibility = View.GONE
                binding.txtChatGiftAnimText.visibility = View.GONE
            }
        })
        // A manual close stops both players and also hides the close button itself, which the
        // automatic end handlers leave as it is.
        binding.imgChatGiftAnimClose.setOnClickListenerDebounced {
            binding.svgaChatGiftAnimSvga.stopAnimation()
            binding.mp4ChatGiftAnim.stop()
            binding.svgaChatGiftAnimSvg.visibility = View.GONE
            binding.mp4ChatGiftAnim.visibility = View.GONE
            binding.txtChatGiftAnimText.visibility = View.GONE
            binding.imgChatGiftAnimClose.visibility = View.GONE
        }

        binding.txtToName.setOnClickListenerDebounced {
            LoginManager.instance.goHomePage(aid, 4000)
        }
    }

    /**
     * Compares uid with the one stored under the prefixed "uid" key; a null uid never matches,
     * because the stored side is never null.
     */
    fun isYouSelf(uid: String?) = uid == (YSPreferencesManager.mMMKV?.getString(
        getKey(
            YSPreferencesManager.prefix,
            "uid"
        ), ""
    ) ?: "")
}
