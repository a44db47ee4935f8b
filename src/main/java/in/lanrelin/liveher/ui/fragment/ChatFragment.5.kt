/*
 * Drives a one-to-one chat screen: it switches the input bar between the text keyboard, the emoji
 * panel and a voice-recording panel, and it slides a collapsible user card in and out above the
 * message list. Panel changes share flags (isShowVoice, isEmoji, isExpand, isMsgAutoScroll), and
 * every path that opens one panel first closes the others and collapses an expanded card. A
 * main-thread Handler carries the voice recording steps: start on long press, a countdown that
 * ends recording at zero, and hiding the tips overlay. Gift animation is set up lazily on first
 * use and drawn into a full-screen view on the activity's decor view.
 */
package `in`.lanrelin.liveher.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.api.EmojiApi
import `in`.lanrelin.liveher.databinding.FragmentChatBinding
import `in`.lanrelin.liveher.databinding.ViewVoiceTipsBinding
import `in`.lanrelin.liveher.event.RechargeEvent
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.putPfs
import `in`.lanrelin.liveher.gift_anim.presenters.GiftAnimUIControllerHolder
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.mars.BusinessHandler
import `in`.lanrelin.liveher.mars.MarsCmdids
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.RidData
import `in`.lanrelin.liveher.play.record.RecordAnim
import `in`.lanrelin.liveher.ui.interfaces.NewChatInterface
import `in`.lanrelin.liveher.ui.viewmodel.ChatViewModel
import `in`.lanrelin.liveher.utils.EmoticonsKeyboardUtils
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.viewmodel.EmojiViewModel
import `in`.lanrelin.liveher.widget.GiftAnimView
import `in`.lanrelin.liveher.widget.dialog.LikeMoodDeleteDialog
import `in`.lanrelin.liveher.widget.dialog.MoodEmojiListDialog
import org.greenrobot.eventbus.Subscribe

class ChatFragment : BaseViewBindingFragment<FragmentChatBinding>(),
    NewChatInterface, View.OnClickListener,
    ChatDateItemClickListener, MediaPlayer.OnCompletionListener,
    BusinessHandler, MoodEmojiListDialog.OnEmojiSelectListener,
    LikeMoodDeleteDialog.OnEmojiDeleteListener {

    interface OnBackClickListener {
        fun onBackClick()
    }

    val mViewModel: ChatViewModel by viewModels()
    private val mEmojiViewModel: EmojiViewModel by viewModels()
    /**
     * When the settings screen returns RESULT_OK, the whole host activity finishes rather than
     * only this fragment.
     */
    private val launcherChatSettings = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            requireActivity().finish()
        }
    }

    private var mGiftAnimUIControllerHolder: GiftAnimUIControllerHolder? = null
    private var recordAnim: RecordAnim? = null
    private val visibleQuickItems: MutableSet<String> = mutableSetOf()

    var aid: String = ""

    private var slideAnimator: ValueAnimator? = null
    private var isAnimating = false
    private var isMsgAutoScroll = true
    private var voiceView: ViewVoiceTipsBinding? = null
    private var isFirstOpenKeyboard = true

    private var mQuickInteractionMap =
        mutableMapOf<String, EmojiApi.EmojiBean>()

    private var ridData: RidData = RidData()

    private var head: String = ""
    private var friendshipUrl = ""

    /** voice */
    private var isVoiceing = false
    private val voiceLocation: IntArray = IntArray(2)
    private val delLocation: IntArray = IntArray(2)
    /**
     * Countdown of Handler ticks left in a recording; message 3 decrements it and stops recording
     * when it reaches 0.
     */
    private var residueTime = 10
    private var isShowRecordTime = true
    private var isDelUpdate = true
    private var isEmoji = false
    private var isShowVoice = false

    /** user_card */
    private var isExpand = true
    /**
     * Slide distance for the user card animation, so at the animation's start the card sits a full
     * 300dp above its resting place.
     */
    private var mCardHeight = getDp(300)


    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentChatBinding {
        return FragmentChatBinding.inflate(inflater, container, false)
    }

    private var onBackClickListener: OnBackClickListener? = null

    fun setOnBackClickListener(listener: OnBackClickListener?) {
        this.onBackClickListener = listener
    }

    /**
     * Every UI step of voice recording goes through this Handler, so all of them run one at a time
     * in message order on the thread that created it.
     */
    private val mHanlder = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // hide the voice tips overlay
                1 -> {
                    isVoiceing = false
                    voiceView?.frameVoiceRoot?.visibility = View.INVISIBLE
                }

                // long press: start recording
                2 -> {
                    // The sender must put the triggering MotionEvent in obj, or this cast throws.
                    voiceForDown(msg.obj as MotionEvent)
                }

                // recording countdown tick; stops recording when time runs out
                3 -> {
                    // Starting from 10, the first tick shows "9 …" and the tenth tick reaches 0,
                    // which calls voiceForUp(null) and returns before any text update.
                    residueTime--
                    if (residueTime == 0) {
                        voiceForUp(null)
                        return
                    }
                    if (isShowRecordTime) {
                        voiceView?.txtVoiceTips?.text =
                            "$residueTime ${getString(R.string.voice_second_tips)}"
                    }
                }
            }
        }
    }

    /**
     * Switches back to text input: Send is enabled only when the field already has text, and an
     * expanded, visible user card is collapsed so the keyboard has room.
     */
    fun showText() {
        this.isShowVoice = false
        isMsgAutoScroll = true
        binding.btnSend.isEnabled = binding.etChat.text.isNotEmpty()
        binding.btnVoiceOrText.setImageResource(R.drawable.icon_enable_voice)
        EmoticonsKeyboardUtils.openSoftKeyboard(binding.etChat)
        if (isExpand) {
            if (binding.userCard.isVisible) {
                closeUserCard()
            }
        }
    }

    @Subscribe
    fun onRechargeEvent(rechargeEvent: RechargeEvent) {
        // Only hides the first-charge reward when the event says the entrance should not show.
        if (!rechargeEvent.isShowFirstRechargeEntrance()) {
            val mFirstChargeRewardFlow = mViewModel.mFirstChargeRewardFlow
            // Reads, copies with show = false and retries until compareAndSet succeeds, so a
            // change made by another writer in between is not overwritten with a stale copy.
            while (true) {
                val value = mFirstChargeRewardFlow.value
                if (mFirstChargeRewardFlow.compareAndSet(value, value.copy(show = false))) {
                    break
                }
            }
        }
    }

    fun showVoice() {
        this.isShowVoice = true
        binding.btnVoiceOrText.setImageResource(R.drawable.icon_open_keyboard2)
        // Sizes the voice panel to the last stored keyboard height so the layout does not jump
        // when switching from the keyboard; with no stored height on a 2400px screen it becomes
        // 800px.
        var keyHeight: Int = YSPreferencesManager.getMMMKV()?.getInt("KeyboardHeight", 0) ?: 0
        // no stored keyboard height: fall back to a third of the screen
        if (keyHeight <= 0) keyHeight = ScreenUtils.getScreenHeight() / 3
        // Layout params are only reassigned when the height differs, which avoids a needless
        // relayout on repeat calls.
        if (binding.mFrameVoice.layoutParams.height != keyHeight) {
            val lp = binding.mFrameVoice.layoutParams
            lp.height = keyHeight
            binding.mFrameVoice.layoutParams = lp
        }
        binding.mFrameVoice.visibility = View.VISIBLE
        isMsgAutoScroll = true
        scrollToBottom()
        keyBarodClose()
        if (isExpand) {
            if (binding.userCard.isVisible) {
                closeUserCard()
            }
        }
    }

    /**
     * Does nothing if the fragment is detached. Otherwise it hides the soft keyboard and collapses
     * the emoji panel to height 0 and GONE, so showVoice and canKeyBarodClose leave only one input
     * panel open.
     */
    private fun keyBarodClose() {
        val ctx = activity ?: return
        if (KeyboardUtils.isSoftInputVisible(ctx)) {
            KeyboardUtils.hideSoftInput(binding.etChat)
        }
        if (binding.emojiView.layoutParams.height != 0) {
            val layoutParams: ViewGroup.LayoutParams = binding.emojiView.layoutParams
            layoutParams.height = 0
            binding.emojiView.layoutParams = layoutParams
        }
        binding.emojiView.visibility = View.GONE
        isEmoji = false
        binding.btnFace.setImageResource(R.drawable.icon_enable_emoji)
    }

    private fun showUserCard() {
        // The flag stops a second call from restarting a slide that is still running; any earlier
        // animator is cancelled before the new one starts.
        if (this.isAnimating) {
            return
        }
        this.isAnimating = true
        slideAnimator?.cancel()

        binding.userCard.alpha = 0f
        binding.userCard.visibility = View.VISIBLE

        // With DecelerateInterpolator, an interpolated value of 0.5 places the card 150dp above
        // rest at half alpha, and at 1 it is fully in place and opaque.
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.userCard.let { card ->
                    card.translationY = -mCardHeight * (1 - value)
                    card.alpha = value
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    isAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                }
            })
        }

        animator.start()
        slideAnimator = animator
    }

    /**
     * Applies the current isExpand state directly with no animation: card visibility, arrow icon
     * and a 16dp top padding on the list when the card is shown.
     */
    fun userCardUpdate(updateExpand: Boolean) {
        if (isExpand) {
            binding.userCard.alpha = 1f
            binding.userCard.isVisible = true
        } else {
            binding.userCard.alpha = 0f
            binding.userCard.isVisible = false
        }

        binding.ivExpend.apply {
            if (isExpand) {
                setImageResource(R.drawable.icon_chat_up)
            } else {
                setImageResource(R.drawable.icon_chat_down)
            }
        }

        val top = if (isExpand) getDp(16) else getDp(0)
        if (binding.recyclerView.paddingTop != top) {
            binding.recyclerView.setPadding(
                0,
                if (isExpand) getDp(16) else getDp(0),
                0,
                0
            )
        }

        // The preference key combines the chat's aid with the signed-in uid, so each conversation
        // keeps its own card state per account.
        if (updateExpand) {
            "chat_user_card_expand${aid}${CommonApplication.getInstance().myUid}".putPfs(
                isExpand
            )
        }
    }

    /**
     * Creates the holder once and returns the same instance after that, which makes the not-null
     * assertion at the end hold.
     */
    private fun checkGiftAnimUIControllerHolder(): GiftAnimUIControllerHolder {
        if (mGiftAnimUIControllerHolder == null) {
            mGiftAnimUIControllerHolder =
                GiftAnimUIControllerHolder(requireActivity(), 2) { }
            // Reuses a gift view that is already in the decor view under R.id.gift_anim_view, so
            // repeat setups do not stack overlays. If none exists, it creates one and adds it at
            // full size when the decor view is a ViewGroup.
            val view = requireActivity().window?.decorView?.findViewById<GiftAnimView>(
                R.id.gift_anim_view
            ) ?: GiftAnimView(requireContext()).apply {
                id = R.id.gift_anim_view
                if (requireActivity().window?.decorView is ViewGroup) {
                    (requireActivity().window?.decorView as ViewGroup).addView(
                        this,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            }
            // The view is passed through setVis(isShow = false) before initCore, and the holder
            // then registers for lucky-gift commands.
            mGiftAnimUIControllerHolder?.initCore(requireActivity(), view.setVis(isShow = false), null, this)
            mGiftAnimUIControllerHolder?.registerMarsEvent(MarsCmdids.luckyGiftCmdids)
        }

        return mGiftAnimUIControllerHolder!!
    }

    /**
     * Must run before any recording. Until it does, voiceView is null, so the tips overlay updates
     * in the Handler do nothing.
     */
    fun initVoiceTips() {
        voiceView = ViewVoiceTipsBinding.inflate(layoutInflater)

        binding.clContent.addView(
            voiceView?.root,
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )
        // Brought to the front so the tips draw above the chat content that was already added to
        // clContent.
        voiceView?.root?.bringToFront()
        recordAnim = RecordAnim(voiceView?.imgVoiceAnim, mHanlder)
    }

    fun canKeyBarodClose() {
        // Uses the measured height, so an emoji panel that has been collapsed to 0 is skipped. The
        // voice panel is then reset to hidden with the voice icon restored.
        if (binding.emojiView.height > 0) {
            keyBarodClose()
        }

        if (isShowVoice) {
            isShowVoice = false
            binding.mFrameVoice.visibility = View.GONE
            binding.btnVoiceOrText.setImageResource(R.drawable.icon_enable_voice)
        }
    }

}
