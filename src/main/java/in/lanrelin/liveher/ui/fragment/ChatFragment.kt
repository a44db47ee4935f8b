/*
 * Sets up a chat screen's input bar. It covers text sending, picture, camera and gift buttons, an
 * emoji panel that takes the keyboard's place, and a list touch hook that closes the keyboard
 * unless an action button inside a message row is pressed. The emoji toggle and the soft-input
 * listener share isEmoji, isMsgAutoScroll, isExpand and the stored "KeyboardHeight" value. The
 * listener writes that height when the keyboard opens and the toggle reads it to size the panel.
 * initKeyb relies on binding, viewLifecycleOwner and requireActivity, so it needs an attached
 * fragment with a created view.
 */
package `in`.lanrelin.liveher.ui.fragment

import android.animation.ValueAnimator
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.sj.emoji.EmojiBean
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.api.EmojiApi
import `in`.lanrelin.liveher.controller.QuickInteractionAnimController
import `in`.lanrelin.liveher.databinding.FragmentChatBinding
import `in`.lanrelin.liveher.databinding.ViewVoiceTipsBinding
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.gift_anim.presenters.GiftAnimUIControllerHolder
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.mars.BusinessHandler
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.ChatResponse
import `in`.lanrelin.liveher.model.RidData
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.model.request.RequestFactory
import `in`.lanrelin.liveher.play.record.RecordAnim
import `in`.lanrelin.liveher.presenters.NewChatPresenter
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.Chat2Adapter
import `in`.lanrelin.liveher.ui.interfaces.NewChatInterface
import `in`.lanrelin.liveher.ui.viewmodel.ChatViewModel
import `in`.lanrelin.liveher.ui.viewmodel.EmojiViewModel
import `in`.lanrelin.liveher.utils.PhotoUtil
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.dialog.LikeMoodDeleteDialog
import `in`.lanrelin.liveher.widget.dialog.MoodEmojiListDialog
import kotlinx.coroutines.launch
import java.util.Timer

class ChatFragment : BaseViewBindingFragment<FragmentChatBinding>(), NewChatInterface,
    View.OnClickListener, ChatDateItemClickListener, MediaPlayer.OnCompletionListener, BusinessHandler,
    MoodEmojiListDialog.OnEmojiSelectListener, LikeMoodDeleteDialog.OnEmojiDeleteListener {

    companion object {
        /**
         * Puts the user under "UserBean" and the flag under "accept_friend"; a null userBean is
         * stored as null, and any reader must use these exact keys.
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

    interface OnBackClickListener {
        fun onBackClick()
    }

    var presenter: NewChatPresenter ? = null
    var chatData: ChatResponse.Chat? = null
    lateinit var ridData: RidData
    var timer: Timer? = null
    private var voiceFileing: String ? = null
    /**
     * The anonymous subclass overrides nothing, so this handler only runs work posted to the main
     * thread and handles no messages itself.
     */
    private val mHanlder = object : Handler(Looper.getMainLooper()) {}
    var residueTime = 60000
    private var loading: DialogFragment? = null

    //录音时间
    private var isShowRecordTime = false
    private var popup: PopupWindow? = null

    private var isDelUpdate = false
    private var likeMoodEmojiArray: MutableList<EmojiBean> ? = null
    private var aid: String = ""
    val mViewModel: ChatViewModel by viewModels()

    private val mEmojiViewModel: EmojiViewModel by viewModels()

    var nextUrl: String? = null
    var chat2Adapter: Chat2Adapter? = null

    val visibleQuickItems: MutableSet<String> = HashSet()
    var mGiftAnimUIControllerHolder: GiftAnimUIControllerHolder? = null

    var mQuickInteractionController: QuickInteractionAnimController? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mQuickInteractionMap: Map<String, EmojiApi.EmojiBean>

    private var accept: Int = 0
    private var userBean: UserBean? = null

    var isAnimating = false
    var isEmoji = false
    var isShowVoice = false
    var isVoiceing = false
    var mEditIng = false
    var mLastSendEmojiTime = 0L
    var mLastSendQuickTime = 0L
    var onBackClickListener: OnBackClickListener? = null
    var recordAnim: RecordAnim? = null
    var slideAnimator: ValueAnimator? = null
    var voiceView: ViewVoiceTipsBinding? = null
    var isMsgAutoScroll = false
    /**
     * Cleared after the first keyboard opening, so the window flag change below runs once per
     * fragment instance.
     */
    var isFirstOpenKeyboard = true
    var head: String = ""
    var friendshipUrl: String = ""
    val voiceLocation = IntArray(2)
    val delLocation = IntArray(2)
    var isExpand = false
    var mCardHeight = 0
    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is created.
     */
    private val launcherChatSettings: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Wires every input-bar control and the keyboard listener; each call adds another touch
     * listener, text watcher and soft-input listener, so it is meant to run once per view.
     */
    private fun initKeyb() {
        binding.etChat.gravity = if (SystemUtils.isRTL()) Gravity.RIGHT else Gravity.LEFT
        // Returns false on every path, so the list never takes over touches; the hook only watches
        // ACTION_DOWN to decide whether to close the keyboard.
        binding.recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(
                rv: RecyclerView,
                e: MotionEvent
            ): Boolean {
                if (e.actionMasked == MotionEvent.ACTION_DOWN) {
                    val listItemView = rv.findChildViewUnder(e.x, e.y)
                    // A press on empty list space, below the last row for example, always takes
                    // the close path.
                    if (listItemView == null) {
                        //keyb
                        canKeyBarodClose()
                        return false
                    }

                    // findViewById returns null when a row layout lacks that id, so each row type
                    // offers its own subset of these buttons.
                    val btnCall = listItemView.findViewById<View>(R.id.btnSendCall)
                    val btnGift1 = listItemView.findViewById<View>(R.id.btnSendGift1)
                    val btnGift2 = listItemView.findViewById<View>(R.id.btnSendGift2)
                    val btnMoodRecall = listItemView.findViewById<View>(R.id.mtv_recall)
                    val btnMoodDelete = listItemView.findViewById<View>(R.id.mtv_delete)
                    val btnRecall = listItemView.findViewById<View>(R.id.btnRecall)
                    val mIvAudio = listItemView.findViewById<View>(R.id.mIvAudio)
                    val mBtnAddFriend = listItemView.findViewById<View>(R.id.mBtnAddFriend)

                    // A row with none of the eight buttons, such as a plain text bubble, closes
                    // the keyboard at once.
                    if (btnCall == null && btnGift1 == null && btnGift2 == null && btnMoodRecall == null && btnMoodDelete == null && btnRecall == null
                        && mIvAudio == null && mBtnAddFriend == null
                    ) {
                        //keyb
                        canKeyBarodClose()
                        return false
                    }

                    // The keyboard is kept only when the press lands inside one of the row's
                    // buttons; pressing a message bubble next to its recall button still closes
                    // it.
                    if (!isTouchInView(btnCall, e) && !isTouchInView(btnGift1, e)
                        && !isTouchInView(btnGift2, e) && !isTouchInView(btnMoodRecall, e)
                        && !isTouchInView(btnMoodDelete, e) && !isTouchInView(btnRecall, e)
                        && !isTouchInView(mIvAudio, e) && !isTouchInView(mBtnAddFriend, e)
                    ) {
                        //keyb
                        canKeyBarodClose()
                    }
                }
                return false
            }
        })
        binding.etChat.setOnClickListenerDebounced {
            isMsgAutoScroll = true
            KeyboardUtils.showSoftInput(binding.etChat)
        }

        // Rebuilt from the application's emoji list; each entry must hold an Int under "icon", or
        // the non-null cast throws.
        likeMoodEmojiArray = ArrayList()
        for (i in 0 until CommonApplication.getEmojiList().size) {
            likeMoodEmojiArray?.add(
                EmojiBean(
                    CommonApplication.getEmojiList()[i]["icon"] as Int, CommonApplication.getEmojiList()[i]["key"] as String?
                )
            )
        }

        binding.etChat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Runs on the view lifecycle scope, so the update is dropped once the view is
                // destroyed; trimming means "   " leaves Send disabled while " hi " enables it.
                viewLifecycleOwner.lifecycleScope.launch {
                    binding.btnSend.isEnabled = s.toString().trim().isNotEmpty()
                }
            }
        })


        binding.btnPic.setOnClickListenerDebounced {
            pickImage(
                false, true, mViewModel.mFlashNum,
                mViewModel.mMaxFlashNum, { }
            )

            Count.getInstance().onEvent("send_msg_photo_click")
        }
        binding.mImgCamera.setOnClickListenerDebounced {
            PhotoUtil.takePhotoNoCrop(requireActivity()) { }
        }

        binding.etChat.setHint(R.string.type_here)
        binding.btnSend.isEnabled = false
        // The raw, untrimmed text is read before the field is cleared, and the same millisecond
        // slot goes to both addMsg and sendMsg so both calls share one key.
        binding.btnSend.setOnClickListenerDebounced {
            val msg = binding.etChat.getText().toString()
            val slot = System.currentTimeMillis()
            addMsg(msg, 1, slot) { }
            mViewModel.sendMsg(
                slot, RequestFactory.createSendTextMsgRequest(msg, aid)
            )
            binding.etChat.setText("")

            Count.getInstance().onEvent("chat_text_send_click")
        }

        binding.btnSendGift.setOnClickListenerDebounced { showGiftPanelAndStat() }

        binding.btnSendGift1.setOnClickListenerDebounced { showGiftPanelAndStat() }
        //判断是否开启表情
        val emojiSwitch: Int = YSPreferencesManager.mMMKV?.getInt(
            getKey(YSPreferencesManager.prefix, "emoji_Switch"), 0
        ) ?: 0
        binding.btnFace.visibility =
            if (emojiSwitch == 0) View.GONE else View.VISIBLE

        // The panel starts gone with zero height, so it takes no space until the face button sizes
        // it.
        binding.emojiView.apply {
            val params = layoutParams
            params.height = 0
            layoutParams = params
            visibility = View.GONE
        }
        binding.btnFace.setOnClickListenerDebounced {
            isEmoji = !isEmoji
            binding.btnFace.setImageResource(if (isEmoji) R.drawable.ic_chat_emoji_selected else R.drawable.ic_chat_emoji_default)
            if (isEmoji) {
                // Uses the height saved by the soft-input listener below; before any keyboard has
                // been measured it falls back to a third of the screen, e.g. 2400 px gives 800.
                var kbHeight: Int = YSPreferencesManager.mMMKV?.getInt(
                    "KeyboardHeight", 0
                )?:0
                if (kbHeight <= 0) {
                    kbHeight = ScreenUtils.getScreenHeight() / 3
                }
                binding.emojiView.apply {
                    // Reassigns layoutParams only when the height changes, so repeated toggles at
                    // the same height skip the layout request.
                    if (layoutParams.height != kbHeight) {
                        val params = layoutParams
                        params.height = kbHeight
                        layoutParams = params
                    }
                    visibility = View.VISIBLE
                }
                // Hides the keyboard and the voice frame and resets the voice icon, so only the
                // emoji panel occupies the space under the input.
                binding.etChat.clearFocus()
                KeyboardUtils.hideSoftInput(binding.etChat)
                isMsgAutoScroll=true
                scrollToBottom()
                isShowVoice = false
                binding.mFrameVoice.visibility = View.GONE
                binding.btnVoiceOrText.setImageResource(R.drawable.ic_chat_voice)

                if (isExpand) {
                    if (binding.userCard.visibility == View.VISIBLE) {
                        closeUserCard()
                    }
                }
            } else {
                // Closing the panel just opens the keyboard; the listener below then hides and
                // collapses the panel once the keyboard height arrives.
                KeyboardUtils.showSoftInput(binding.etChat)
            }
        }

        // Height 0 means the keyboard has closed, which also hides the voice frame.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height: Int ->
            if (height == 0) {
                binding.mFrameVoice.visibility = View.GONE
            }

            // Only heights above a fifth of the screen count as a keyboard, e.g. above 480 on a
            // 2400 px screen; smaller non-zero reports are neither stored nor acted on.
            if (height > ScreenUtils.getScreenHeight() / 5) {
                YSPreferencesManager.mMMKV?.edit()?.putInt("KeyboardHeight", height)?.apply()
                binding.mFrameChat.setBackgroundResource(R.drawable.shape_chat_layout_bg)
                isEmoji = false
                binding.emojiView.apply {
                    visibility = View.GONE
                    val params = layoutParams
                    params.height = 0
                    layoutParams = params
                }
                binding.btnFace.setImageResource(R.drawable.ic_chat_emoji_default)
                scrollToBottom()
                if (isFirstOpenKeyboard) {
                    val window = requireActivity().window
                    val params = window.attributes
                    // Clears FLAG_FULLSCREEN, applies it, then adds FLAG_FORCE_NOT_FULLSCREEN and
                    // applies again, so the window leaves fullscreen the first time the keyboard
                    // opens.
                    params.flags = params.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
                    window.attributes = params
                    params.flags = params.flags or WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
                    window.attributes = params

                    isFirstOpenKeyboard = false

                    if (isExpand) {
                        if (binding.userCard.visibility == View.VISIBLE) {
                            closeUserCard()
                        }
                    }
                }
            } else if (height == 0) {
                binding.mFrameChat.setBackgroundResource(R.drawable.shape_chat_layout_bg)
            }
        }
    }

}
