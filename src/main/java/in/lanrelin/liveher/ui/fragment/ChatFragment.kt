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
import com.blankj.utilcode.util.ImageUtils
import com.jakewharton.rxbinding3.view.longClicks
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
import `in`.lanrelin.liveher.utils.PhotoUtil
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.dialog.LikeMoodDeleteDialog
import `in`.lanrelin.liveher.widget.dialog.MoodEmojiListDialog
import kotlinx.coroutines.launch
import java.util.Timer
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.putPfs
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.model.ChatLoadingBean
import `in`.lanrelin.liveher.model.ChatTimeBean
import `in`.lanrelin.liveher.model.ChatWarningBean
import `in`.lanrelin.liveher.model.MsgType
import `in`.lanrelin.liveher.model.VoiceInfo
import `in`.lanrelin.liveher.utils.DateUtils
import com.opensource.svgaplayer.SVGACallback
import com.tencent.mars.xlog.Log
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.QuickInteractionBO
import `in`.lanrelin.liveher.permission.Permission
import `in`.lanrelin.liveher.permission.PermissionUtil
import `in`.lanrelin.liveher.ui.act.ChatSettingsActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.isValid
import `in`.lanrelin.liveher.mall.ui.fragms.EffectPreviewDialogFragment
import `in`.lanrelin.liveher.play.record.RecordManager
import `in`.lanrelin.liveher.ui.act.FlashPhotoViewActivity
import `in`.lanrelin.liveher.utils.EmoticonsKeyboardUtils
import `in`.lanrelin.liveher.utils.FileUtils
import `in`.lanrelin.liveher.utils.ToastUtil
import java.io.File
import net.moyokoo.diooto.Diooto
import net.moyokoo.diooto.config.DiootoConfig
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import `in`.lanrelin.liveher.event.RechargeEvent
import `in`.lanrelin.liveher.mars.MarsCmdids
import `in`.lanrelin.liveher.viewmodel.EmojiViewModel
import `in`.lanrelin.liveher.widget.GiftAnimView
import org.greenrobot.eventbus.Subscribe
import android.graphics.Color
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.ChatBgChangerEvent
import `in`.lanrelin.liveher.event.ClearMsgEvent
import `in`.lanrelin.liveher.event.FriendChangeEvent
import `in`.lanrelin.liveher.event.UpdateChatListEvent
import `in`.lanrelin.liveher.model.LikeBean
import `in`.lanrelin.liveher.utils.VibratorUtil
import `in`.lanrelin.liveher.widget.dialog.DialogFactory
import org.greenrobot.eventbus.ThreadMode
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.qualebex.proto.BrarimexProtoChat
import com.qualebex.proto.BrarimexProtoUser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import `in`.lanrelin.liveher.event.ResumeGetListEvent
import `in`.lanrelin.liveher.model.ChatTipsBean
import `in`.lanrelin.liveher.utils.GsonUtil
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs
import java.util.TimerTask
import `in`.lanrelin.liveher.gift_anim.dialog.RechargeGreatPackageDialog
import `in`.lanrelin.liveher.photo.YSPhotoSelectCallback
import `in`.lanrelin.liveher.utils.TimeUtils
import kotlinx.coroutines.flow.FlowCollector
import com.sq.lib.photo.selector.entity.LocalMedia
import android.view.animation.AccelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.event.ActiveVipEvent
import `in`.lanrelin.liveher.event.UserInterceptEvent
import `in`.lanrelin.liveher.mars.MarsManagerService
import `in`.lanrelin.liveher.msg.noti.NotificationControl
import `in`.lanrelin.liveher.utils.ChatUtils
import `in`.lanrelin.liveher.widget.dialog.BlockUserDialog
import `in`.lanrelin.liveher.widget.dialog.DialogFactory2
import `in`.lanrelin.liveher.Config
import `in`.lanrelin.liveher.listeners.ChatEditInfoListener
import `in`.lanrelin.liveher.listeners.DialogBtnListener
import `in`.lanrelin.liveher.mars.BusinessProxyHelper
import `in`.lanrelin.liveher.model.StFeedbackBody
import `in`.lanrelin.liveher.model.UserChatReportBody
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.ui.frgms.ReportDialogFragment
import `in`.lanrelin.liveher.utils.ClipboardUtil
import `in`.lanrelin.liveher.utils.PreferenceUtils
import kotlin.collections.getOrNull
import `in`.lanrelin.liveher.event.CheckMainUnreadEvent
import `in`.lanrelin.liveher.event.RoomSourceEvent
import `in`.lanrelin.liveher.event.SendGiftSuccessEvent
import `in`.lanrelin.liveher.model.MediaBean
import `in`.lanrelin.liveher.model.StatModelV2
import kotlinx.coroutines.CoroutineScope

/**
 * Acts as its own click, date-item, media-completion, business and emoji dialog listener, so these
 * callbacks land in this instance.
 *
 * A chat screen that also acts as the list's click listener, the media player's completion
 * listener and the listener for the mood emoji dialogs, so the adapter and dialogs call back into
 * this one object.
 *
 * Receives callbacks from the adapter, the media player, the business layer and the two emoji
 * dialogs.
 *
 * The fragment is itself the callback target for the presenter, clicks, dialogs and the media
 * player, so dialogs are handed this instance.
 */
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

    /**
     * A `fun interface`, so a host can assign it as a lambda.
     */
    /**
     * Implemented by the host and called after a block result so the screen can be left.
     */
    fun interface OnBackClickListener {
        fun onBackClick()
    }

    /**
     * Used only by the loading row to fetch older messages.
     */
    lateinit var presenter: NewChatPresenter

    /**
     * Its newGreet value goes to the settings screen, with 0 sent when no chat has been loaded
     * yet.
     */
    var chatData: ChatResponse.Chat? = null

    /**
     * Only its rid is read here, as the peer's rid in gift previews.
     */
    lateinit var ridData: RidData

    var timer: Timer? = null

    /**
     * Base file name of the clip being recorded; the path becomes the voice cache directory plus
     * separator plus this name plus ".mp3".
     */
    var voiceFileing: String? = null

    /**
     * The anonymous subclass overrides nothing, so this handler only runs work posted to the main
     * thread and handles no messages itself.
     */
    /**
     * Every UI step of voice recording goes through this Handler, so all of them run one at a time
     * in message order on the thread that created it.
     */
    /**
     * Bound to the main looper and has no `handleMessage` override. Here it serves only for
     * `removeMessages`.
     */
    /**
     * Bound to the main looper, so delayed voice messages are delivered on the UI thread.
     */
    val mHanlder = @SuppressLint("HandlerLeak")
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
     * Countdown of Handler ticks left in a recording; message 3 decrements it and stops recording
     * when it reaches 0.
     */
    /**
     * Set to 10 just before `startTimer` in `voiceForDown`.
     */
    /**
     * voiceForUp resets this to 10 and sets isShowRecordTime to true on every release it handles.
     */
    var residueTime = 10

    var loading: DialogFragment? = null

    //录音时间
    var isShowRecordTime = false

    /**
     * Holds the last mood-choice popup so that result callbacks can dismiss it; it stays null when
     * no popup was created.
     */
    private var popup: PopupWindow? = null

    /**
     * Edge flag that is true while the finger is outside the cancel area. Tips and analytics
     * change only when the finger crosses the border, not on every move event.
     */
    var isDelUpdate = false

    private var likeMoodEmojiArray: MutableList<EmojiBean> ? = null

    /**
     * Peer id used in the card-expansion preference key, in quick-interaction requests and when
     * opening the profile page.
     */
    /**
     * The conversation target passed to every send and upload request built here; reading it
     * before it is set throws.
     */
    /**
     * Conversation key, empty until set. `ClearMsgEvent` and `FriendChangeEvent` act only when
     * their `aid` matches this value exactly.
     */
    /**
     * A pushed chat message is shown only when its fromUid equals aid. The message is then stored
     * with aid as its sender.
     */
    /**
     * Holds the partner's id, which stays empty until onFirstUserVisible runs. It forms part of
     * the Mars registration key and filters intercept events.
     */
    /**
     * Serves as the peer id for reports, friend requests and home-page navigation. Because it is
     * lateinit, any handler that reads it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    /**
     * Part of the listener key removed in onDestroy, and compared against a gift event's aid;
     * reading it before assignment throws.
     */
    var aid: String = ""

    /** Log tag of the chat screen. */
    val TAG = "ChatFragment"

    val mViewModel: ChatViewModel by viewModels()

    private val mEmojiViewModel: EmojiViewModel by viewModels()

    /**
     * Link for the next page of older history. A null or empty value means the oldest page is
     * loaded, so the final time header is added.
     */
    /**
     * Paging cursor; a null or empty value stops top-of-list load-more.
     */
    var nextUrl: String? = null

    /**
     * Must be assigned before any row click, because most branches read or update rows through it.
     */
    lateinit var chat2Adapter: Chat2Adapter

    /**
     * Holds the msgIds whose animation has already been queued, so a message scrolled out and back
     * is not animated again; the shown code only adds to this set.
     */
    val visibleQuickItems: MutableSet<String> = HashSet()

    var mGiftAnimUIControllerHolder: GiftAnimUIControllerHolder? = null

    var mQuickInteractionController: QuickInteractionAnimController? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    /**
     * Maps an emoji id to its EmojiBean. A type 29 message whose emojiId is found here gets that
     * emoji's icon as its msg. An id that is not in the map leaves msg as it arrived.
     */
    /**
     * Looked up by emoji id in rePlayQuickInteraction; an id missing from the map plays nothing.
     */
    var mQuickInteractionMap: MutableMap<String, EmojiApi.EmojiBean> = mutableMapOf()

    /**
     * One-shot flag: when it is 1, the next fetchedData call sends the mutual-friend text and then
     * resets the flag to 0.
     */
    var accept: Int = 0

    /**
     * Set from the "UserBean" argument passed to newInstance, and forwarded to the settings screen
     * when the menu is opened.
     */
    /**
     * May stay null; the gift preview then passes empty strings for the peer's head and name.
     */
    @JvmField
    var userBean: UserBean? = null

    /**
     * Set during either card animation; closeUserCard does nothing while it is true.
     */
    var isAnimating = false

    var isEmoji = false

    //语音界面
    var isShowVoice = false

    /** voice */
    /**
     * voiceForUp returns at once while this is false, and sets it back to false after a cancel or
     * a send.
     */
    var isVoiceing = false

    /**
     * While true, the list's layout manager refuses vertical scrolling.
     */
    var mEditIng = false

    var mLastSendEmojiTime = 0L

    /**
     * Epoch millis of the last accepted quick interaction, used to throttle sends.
     */
    var mLastSendQuickTime = 0L

    /**
     * Invoked when a matching `FriendChangeEvent` arrives. It stays null unless a host assigns it.
     */
    var onBackClickListener: OnBackClickListener? = null

    /** Set by a host that handles reactions and forwarding; null leaves both to nobody. */
    var chatResponseListener: ChatResponseListener? = null

    var recordAnim: RecordAnim? = null

    /**
     * Cancelled and cleared in onDestroy so it does not keep running after the fragment is gone.
     */
    var slideAnimator: ValueAnimator? = null

    // ====== Chat input-related ======
    var voiceView: ViewVoiceTipsBinding? = null

    /**
     * Becomes true once a downward scroll reaches the end of the list, so other code can tell the
     * user is at the newest messages.
     */
    var isMsgAutoScroll = false

    /**
     * Cleared after the first keyboard opening, so the window flag change below runs once per
     * fragment instance.
     */
    var isFirstOpenKeyboard = true

    var head: String = ""

    var friendshipUrl: String = ""

    /**
     * Reused buffers that are overwritten on every touch event by getLocationOnScreen, so no array
     * is allocated per event.
     */
    val voiceLocation = IntArray(2)

    /**
     * Screen x and y origin of the cancel area. Together with the size of `relativeVoiceRoot1`, it
     * forms the hit box tested in `voiceForMore`.
     */
    /**
     * Screen x and y of the cancel area's top-left corner. For example, with (100, 200) and
     * relativeVoiceRoot1 at 80×60, a release at (150, 230) cancels and a release at (50, 230)
     * sends.
     */
    val delLocation = IntArray(2)

    /**
     * Card expansion state, persisted per peer and per local uid, and defaulting to true when
     * nothing is stored.
     */
    /** user_card */
    var isExpand = false

    /**
     * Slide distance for the user card animation, so at the animation's start the card sits a full
     * 300dp above its resting place.
     */
    /**
     * Full card height in pixels. The animations scale it by progress, so it must be set before
     * showUserCard or the card stays at 0.
     */
    /**
     * Stores the user card's measured height from measureUserCard.
     */
    var mCardHeight = 0

    /**
     * Opens ChatSettingsActivity from the menu button. The settings screen answers RESULT_OK to
     * close this chat, or 100 to ask for the block dialog.
     */
    private val launcherChatSettings = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            requireActivity().finish()
        }
        if (result.resultCode == 100) {
            BlockUserDialog(requireContext()) {
                QuickUtils.applyBlockOrRel(it, aid)
            }.show()
        }
    }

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
            PhotoUtil.takePhotoNoCrop(requireActivity()) { path ->
                val size = ImageUtils.getSize(path)
                checkPicPermission(path, File(path).length(), size[0], size[1])
            }
        }

        binding.etChat.setHint(R.string.type_here)
        binding.btnSend.isEnabled = false
        // The raw, untrimmed text is read before the field is cleared, and the same millisecond
        // slot goes to both addMsg and sendMsg so both calls share one key.
        binding.btnSend.setOnClickListenerDebounced {
            val msg = binding.etChat.getText().toString()
            val slot = System.currentTimeMillis()
            addMsg(msg, RequestFactory.MSG_TEXT, slot) { }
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

    // ----- members from ChatFragment.2.kt -----
    /*
     * Shows one chat conversation: it turns a paged server response into a list of message and
     * time-header rows, and appends the user's own sent messages to that list. fetchedData handles
     * each page. A refresh rebuilds the list and resets the peer card, background, input bar and
     * add-friend bar, while a later page inserts older history at the top. addMsg appends a local
     * message at the bottom and uses the same three-minute rule for time headers. The adapter keeps
     * rows oldest first, so server pages are built in reverse and then flipped.
     */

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
        item.quickInteractionEmojiId = emojiId.orEmpty()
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
            measureUserCard()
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
                isFriend = data.friends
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
        chat2Adapter.insertAll(mutableListOf<MsgType>().apply {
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

                    item.isLasted = index == 0 && isRefresh
                    // A recalled message (status 1) becomes type 4. recallTxtType records whether
                    // it was text (type 1) before it was recalled.
                    if (item.status == 1) {
                        item.isRecallTxtType = item.msgType == RequestFactory.MSG_TEXT
                        item.msgType = 4
                    }

                    // For type 29, the emoji id comes from info. The text becomes that emoji's
                    // icon only when the id is known to mQuickInteractionMap; otherwise the text
                    // is kept.
                    if (item.msgType == RequestFactory.MSG_QUICK_INTERACTION) {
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
            addMsg(msg, RequestFactory.MSG_TEXT, time, onChangeInfo = {})
            mViewModel.sendMsg(time, RequestFactory.createSendTextMsgRequest(msg, aid))
        }
    }

    override fun fromHead(): String {
        // Returns the stored head for the current user, or empty if none is stored.
        return YSPreferencesManager.mMMKV
            ?.getString(getKey(YSPreferencesManager.prefix, "head"), "") ?: ""
    }

    // ----- members from ChatFragment.3.kt -----
    /*
     * Hosts a one-to-one chat screen: it sets up the header user card, the quick-interaction bar,
     * voice/text toggling, the message list with paging and auto-scroll tracking, and full-screen gift
     * animations. init must run against the inflated binding before the user interacts, because every
     * listener is attached there. Sending goes through mViewModel, paging through presenter, and list
     * contents through chat2Adapter. Fragment fields such as aid, isExpand, nextUrl and
     * isMsgAutoScroll are shared between these listeners, so one handler's change is read by the
     * others.
     */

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
                "chat_user_card_expand" + aid + CommonApplication.getInstance().myUid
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
                        msgType = RequestFactory.MSG_QUICK_INTERACTION,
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
        // handleVoiceTouchEvent compares the touch with on-screen places and hands the down on
        // after 200 ms, so it gets a copy of the event in screen coordinates.
        binding.btnVoice.setOnTouchListener { _, event ->
            handleVoiceTouchEvent(MotionEvent.obtain(event).apply { setLocation(event.rawX, event.rawY) })
        }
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
                    requireContext(), ChatPermissionCallback(this@ChatFragment), Permission.MICROPHONE_STORAGE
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
                binding.svgaChatGiftAnimSvga.visibility = View.GONE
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
                binding.svgaChatGiftAnimSvga.visibility = View.GONE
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
                binding.svgaChatGiftAnimSvga.visibility = View.GONE
                binding.mp4ChatGiftAnim.removeAllCards()
                binding.mp4ChatGiftAnim.visibility = View.GONE
                binding.txtChatGiftAnimText.visibility = View.GONE
            }
            override fun onVideoDestroy() {
                binding.svgaChatGiftAnimSvga.clearAnimation()
                binding.svgaChatGiftAnimSvga.visibility = View.GONE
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
            binding.svgaChatGiftAnimSvga.visibility = View.GONE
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

    // ----- members from ChatFragment.4.kt -----
    /*
     * Handles taps inside the rows of a chat list through itemClick, choosing the action from the row
     * model's type and the id of the tapped view. For a ChatDataBean row it resends a message,
     * previews a gift, opens a flash photo, toggles voice playback, shows a large image, opens a
     * profile, puts a recalled message back in the input box, or removes a failed row. For a
     * ChatLoadingBean row it asks the presenter for more history. All branches share chat2Adapter,
     * aid, ridData, userBean, presenter and mViewModel, and change rows through the adapter before or
     * after calling into the view model.
     */

    @SuppressLint("CheckResult")
    override fun itemClick(pos: Int, type: MsgType, v: View) {
        canKeyBarodClose()
        // Smart cast: inside this branch type is a ChatDataBean; rows of any other type except
        // ChatLoadingBean are ignored.
        if (type is ChatDataBean) {
            when (v.id) {
                R.id.item_icon -> {
                    val bean = type
                    // The row gets state 1 and is redrawn before the request is made, so the UI
                    // changes even though the send result arrives later.
                    bean.states = 1
                    chat2Adapter.updateItem(pos)

                    if (bean.msgType == RequestFactory.MSG_TEXT) { // text
                        mViewModel.sendMsg(
                            bean.timestamp,
                            RequestFactory.createSendTextMsgRequest(bean.msg, aid)
                        )
                    } else if (bean.msgType == RequestFactory.MSG_VOICE) { // voice
                        // For voice the key is chosen in order: tempMsg, then info.objectKey, and
                        // only if both are empty is the voice uploaded again.
                        if (!TextUtils.isEmpty(bean.tempMsg)) {
                            mViewModel.sendMsg(
                                bean.timestamp,
                                RequestFactory.createSendVoiceMsgRequest(
                                    bean.tempMsg,
                                    aid,
                                    bean.info.time
                                )
                            )
                        } else if (bean.info.objectKey.isNotEmpty()) {
                            mViewModel.sendMsg(
                                bean.timestamp,
                                RequestFactory.createSendVoiceMsgRequest(
                                    bean.info.objectKey,
                                    aid,
                                    bean.info.time
                                )
                            )
                        } else {
                            // No uploaded key exists, so upload runs first; the message is
                            // identified by its timestamp in this call, as it is in sendMsg.
                            mViewModel.uploadVoice(aid, bean.timestamp, bean.msg, bean.info)
                        }
                    } else if (bean.msgType == RequestFactory.MSG_PIC) { // pic
                        if (bean.info.objectKey.isNotEmpty()) {
                            mViewModel.sendMsg(
                                bean.timestamp,
                                RequestFactory.createSendPicMsgRequest(
                                    bean.info.objectKey,
                                    aid,
                                    bean.info.width,
                                    bean.info.height,
                                    bean.info.size
                                )
                            )
                        } else {
                            mViewModel.uploadPicture(aid, bean.timestamp, bean.msg, bean.info)
                        }
                    } else if (bean.msgType == RequestFactory.MSG_FLASH_PIC) { // flash pic
                        // The flash quota is checked before use: with mFlashNum 1 a resend goes
                        // through and leaves 0, and the next resend only shows the toast.
                        if (mViewModel.mFlashNum <= 0) {
                            ToastUtil.showShortToast(getStr(R.string.chat_24465))
                            return
                        }
                        // The quota is taken before the send or upload call is made.
                        mViewModel.mFlashNum--
                        if (bean.info.objectKey.isNotEmpty()) {
                            mViewModel.sendMsg(
                                bean.timestamp,
                                RequestFactory.createSendPicMsgRequest(
                                    bean.info.objectKey,
                                    aid,
                                    bean.info.width,
                                    bean.info.height,
                                    bean.info.size,
                                    true
                                )
                            )
                        } else {
                            // The trailing true marks the upload as a flash picture, matching the
                            // flag passed to the send request above.
                            mViewModel.uploadPicture(
                                aid,
                                bean.timestamp,
                                bean.msg,
                                bean.info,
                                true
                            )
                        }
                    } else if (bean.msgType == RequestFactory.MSG_QUICK_INTERACTION) {
                        // quick interaction
                        val quickInteractionBO = QuickInteractionBO().apply {
                            // Only the emoji id is copied from the row into the request object.
                            emojiId = bean.quickInteractionEmojiId
                        }
                        mViewModel.sendMsg(
                            bean.timestamp,
                            RequestFactory.createSendQuickInteractionMsgRequest(
                                aid,
                                quickInteractionBO
                            )
                        )
                    } else if (bean.msgType == RequestFactory.MSG_EMOJI) {
                        // emoji
                        mViewModel.sendMsg(
                            bean.timestamp,
                            RequestFactory.createSendEmojiMsgRequest(bean.msg, aid)
                        )
                    }
                }

                R.id.item_gift -> { // Gift preview
                    // The argument order depends on isSend: for the user's own gift, the locally
                    // stored head, name and new_rid fill the first identity slots and the peer's
                    // data fills the second; otherwise the two are swapped. A missing stored value
                    // becomes an empty string.
                    if (type.isSend) {
                        EffectPreviewDialogFragment(
                            requireContext(), type.info.giftId, type.info.gatype, "", "", 1, { _, _ -> },
                            YSPreferencesManager.mMMKV?.getString(
                                getKey(YSPreferencesManager.prefix, "head"),
                                ""
                            ) ?: "",
                            YSPreferencesManager.mMMKV?.getString(
                                getKey(YSPreferencesManager.prefix, "name"),
                                ""
                            ) ?: "",
                            YSPreferencesManager.mMMKV?.getString(
                                getKey(YSPreferencesManager.prefix, "new_rid"),
                                ""
                            ) ?: "",
                            userBean?.head ?: "", userBean?.name ?: "",
                            ridData.rid, type.info.fusionId, type.info.fusionName, type.info.fusionHead
                        ).show()
                    } else {
                        EffectPreviewDialogFragment(
                            requireContext(), type.info.giftId, type.info.gatype, "", "", 1, { _, _ -> },
                            userBean?.head ?: "", userBean?.name ?: "", ridData.rid,
                            YSPreferencesManager.mMMKV?.getString(
                                getKey(YSPreferencesManager.prefix, "head"),
                                ""
                            ) ?: "",
                            YSPreferencesManager.mMMKV?.getString(
                                getKey(YSPreferencesManager.prefix, "name"),
                                ""
                            ) ?: "",
                            YSPreferencesManager.mMMKV?.getString(
                                getKey(YSPreferencesManager.prefix, "new_rid"),
                                ""
                            ) ?: "",
                            type.info.fusionId, type.info.fusionName, type.info.fusionHead
                        ).show()
                    }
                }

                // The flash-photo rows hand on the bubble they were tapped on.
                R.id.item_flash_status, R.id.ivFlashPhotoBackground -> { // Flash status
                    // The click is ignored if the row's state is not 0, or if isValid holds for
                    // the view field on the viewer's side: fromUidView when the message came from
                    // the current user, toUidView otherwise.
                    if (type.states != 0 || if (isYouSelf(type.fromUid)) isValid(type.info.fromUidView) else isValid(
                            type.info.toUidView
                        )
                    ) {
                        return
                    }

                    FlashPhotoViewActivity.start(
                        requireActivity(),
                        type.msg,
                        type.msgId
                    )
                }

                // The voice rows hand on the bubble they were tapped on.
                R.id.item_voice, R.id.txtChatItemVoiceContent -> { // voice: chek voice status
                    // States 1 and 2 are ignored, 3 stops playback and returns the row to 0, and
                    // any other state starts playback.
                    if (type.states == 1 || type.states == 2) {
                        return
                    } else if (type.states == 3) { // playing: stop
                        RecordManager.getInstance().stop()
                        type.states = 0
                    } else {
                        // This fragment's own completion handler runs with null before the row is
                        // marked 3, so its cleanup happens before the new playback starts.
                        onCompletion(null)
                        type.states = 3
                        // A local file is played directly; otherwise Glide downloads msg as a File
                        // and playback starts with that file's path once it is ready.
                        if (FileUtils.isExsit(type.msg)) {
                            RecordManager.getInstance().playUrl(type.msg, true, true)
                        } else {
                            Glide.with(requireContext()).asFile().load(type.msg)
                                .into(object : CustomTarget<File>() {
                                    override fun onResourceReady(
                                        resource: File,
                                        transition: Transition<in File>?
                                    ) {
                                        RecordManager.getInstance().playUrl(resource.absolutePath, true, true)
                                    }

                                    // Nothing is held beyond the file path, so there is nothing to
                                    // release when the load is cleared.
                                    override fun onLoadCleared(placeholder: Drawable?) {
                                    }
                                })
                        }
                    }
                    // Runs after both the stop and the play branch so the row shows its new state;
                    // the early return for states 1 and 2 skips it.
                    chat2Adapter.updateItem(pos)
                }

                R.id.item_image, R.id.ivChatPirture -> {
                    // Shows the single url in msg, uses the tapped view as the transition source,
                    // hides the indicator, loads msg into the viewer, and saves it on a long press.
                    Diooto(requireContext())
                        .indicatorVisibility(View.GONE)
                        .urls(type.msg)
                        .type(DiootoConfig.PHOTO)
                        .immersive(true)
                        .views(v)
                        .loadPhotoBeforeShowBigImage { photoView, _ ->
                            photoView.loadImage(type.msg, requireContext())
                            photoView.longClicks().subscribe(ChatFragmentStoragePermission(this, type))
                        }
                        .start()

                }

                R.id.item_header, R.id.imgChatItemHead -> { // Profile
                    // The second argument is 4000 when the row's sender differs from the stored
                    // uid and 0 otherwise; if no uid is stored the comparison is with an empty
                    // string, so any non-empty fromUid gives 4000.
                    LoginManager.getInstance().goHomePage(
                        type.fromUid,
                        if (type.fromUid != (YSPreferencesManager.mMMKV?.getString(getKey(YSPreferencesManager.prefix, "uid"), "") ?: "")) {
                            4000
                        } else {
                            0
                        }
                    )
                    // The analytics event is logged for both own and other users' headers.
                    Count.getInstance().onEvent("chat_item_head_click")
                }

                R.id.item_msg_edit -> {
                    // getOrNull skips the edit when pos is out of range, and the row is read again
                    // from the adapter rather than taken from type.
                    chat2Adapter.allData.getOrNull(pos)?.let {
                        if (it is ChatDataBean) {
                            binding.etChat.setText(it.msg)
                            // The cursor moves to the end and the keyboard opens only when the
                            // restored text is not empty.
                            if (!TextUtils.isEmpty(binding.etChat.text)) {
                                binding.etChat.setSelection(binding.etChat.length())
                                EmoticonsKeyboardUtils.openSoftKeyboard(binding.etChat)
                            }
                        }
                    }
                    Count.getInstance().onEvent("msg_recall_edit_click")
                }

                R.id.item_failed -> { // fail: list item fail tip
                    // Any pending picture upload for this timestamp is cancelled, whatever the
                    // row's message type.
                    mViewModel.cancelUploadPicture(type.timestamp)
                    // Looks for the time header whose time equals this message's timestamp; if one
                    // exists, the row just above the failed message is removed, which assumes that
                    // header sits directly before it.
                    val delT: MsgType? = chat2Adapter.allData.lastOrNull { msgType ->
                        msgType is ChatTimeBean && msgType.time == type.timestamp
                    }
                    delT?.apply {
                        chat2Adapter.remove(pos - 1)
                    }
                    // Removed by object rather than index, so the shift caused by removing the
                    // header above does not affect it.
                    chat2Adapter.remove(type)
                }

                R.id.item_gift_inv -> {
                    // The gift invitation row opens the gift panel without reading the row.
                    showGiftPanel()
                }
            }
        } else if (// loading:
            type is ChatLoadingBean
        ) {
            // Only the undo_data_text view on a loading row loads more; other taps on that row do
            // nothing.
            if (v.id == R.id.undo_data_text) {
                presenter.loadMore()
            }
        }
    }

    // ----- members from ChatFragment.5.kt -----
    /*
     * Drives a one-to-one chat screen: it switches the input bar between the text keyboard, the emoji
     * panel and a voice-recording panel, and it slides a collapsible user card in and out above the
     * message list. Panel changes share flags (isShowVoice, isEmoji, isExpand, isMsgAutoScroll), and
     * every path that opens one panel first closes the others and collapses an expanded card. A
     * main-thread Handler carries the voice recording steps: start on long press, a countdown that
     * ends recording at zero, and hiding the tips overlay. Gift animation is set up lazily on first
     * use and drawn into a full-screen view on the activity's decor view.
     */

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentChatBinding {
        return FragmentChatBinding.inflate(inflater, container, false)
    }

    @JvmName("applyOnBackClickListener")
    fun setOnBackClickListener(listener: OnBackClickListener?) {
        this.onBackClickListener = listener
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
    fun keyBarodClose() {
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

    fun showUserCard() {

        // Posting defers the work to the view's message queue, after pending layout, so
        // layoutParams is available.
        binding.userCard.post() {
            binding.userCard.isVisible = true
            // 创建属性动画对象，从0上升到1
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.setDuration(300) // 设置动画时长为300毫秒
            animator.addListener(ChatFragmentShowUserCardAnimListener(this@ChatFragment))

            animator.addUpdateListener {
                // Example: with mCardHeight 400 and progress 0.25, the height is 100 px and the
                // alpha is 0.25.
                val newHeight = (mCardHeight * (it.animatedValue as Float)).toInt()
                val layoutParams = binding.userCard.layoutParams
                layoutParams.height = newHeight
                binding.userCard.layoutParams = layoutParams
                binding.userCard.alpha = it.animatedValue as Float
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    isAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Clearing the reference marks that no card animation is pending.
                    slideAnimator = null
                    isAnimating = false
                }
            })
            // 启动动画
            animator.start()
            // The animator is stored after start so that closeUserCard can cancel it. showUserCard
            // itself never checks isAnimating.
            slideAnimator = animator
        }

    }

    /**
     * Applies the current isExpand state directly with no animation: card visibility, arrow icon
     * and a 16dp top padding on the list when the card is shown.
     */
    fun userCardUpdate(updateExpand: Boolean = true) {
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
            putPfs(
                "chat_user_card_expand${aid}${CommonApplication.getInstance().myUid}", isExpand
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
                GiftAnimUIControllerHolder(requireActivity(), 2, GiftAnimHolderCallback)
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

    // ----- members from ChatFragment.6.kt -----
    /*
     * Runs a chat screen with one contact. It reacts to main-thread bus events by clearing,
     * refreshing, restyling or closing the conversation. It records voice while the voice button is
     * held, hit-testing touch points against stored screen positions, and applies emoji reactions to
     * list items before sending them through `presenter`. The `chat2Adapter` list, the `aid`
     * conversation key, the `voiceView` tips binding and the recording flags are shared by these
     * paths. `voiceForDown` must set `isVoiceing` before `voiceForMore` reacts to any movement.
     */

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
                        if (bean.msgType == RequestFactory.MSG_FLASH_PIC) {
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
            RecordManager.getInstance().startRecord(voiceFileing.orEmpty())

            if (recordAnim != null) {
                recordAnim!!.start()
            }
            residueTime = 10
            startTimer()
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

    // ----- members from ChatFragment.7.kt -----
    /*
     * A chat screen for one conversation that reacts to pushed messages. handleRecvMessage switches on
     * the message class and edits the list held by chat2Adapter. New messages from the partner in aid
     * are checked for duplicates, may get a time label placed before them, and are then appended.
     * Recall and like messages find the newest item with the same msgId and change it in place. Tip
     * messages are appended, and a friendship message clears every tip after five seconds. chatData,
     * presenter and mQuickInteractionMap are shared state that this code reads but does not set up,
     * and newInstance packs the arguments.
     */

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
                    if (data.msgType == RequestFactory.MSG_QUICK_INTERACTION) {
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

    // ----- members from ChatFragment.8.kt -----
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

    // ----- members from ChatFragment.9.kt -----
    /*
     * Shows one private chat with the partner passed in the arguments. On first visibility it
     * registers for private-chat commands and record callbacks, builds the message list, and creates a
     * presenter that loads history once the emoji list has arrived. Emoji reactions change the local
     * list item first, so the row updates at once, and are then sent through presenter.likeMsg.
     * showUserCard and closeUserCard share isAnimating and slideAnimator to expand and collapse the
     * user card. presenter and chat2Adapter are lateinit and assigned only inside onFirstUserVisible.
     */

    /**
     * Runs on the main thread because it touches the emoji view. The VIP state is refreshed even
     * when chatData is still null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun buyVIPSucceedEvent(event: ActiveVipEvent) {
        chatData?.fromviplevel = event.vip
        binding.emojiView.updateVipState()
    }

    override fun onEmojiDelete(adapterPosition: Int, msgId: String, likeBean: LikeBean) {
        // Only the current user's own reaction can be removed; taps on other people's reactions
        // are ignored.
        if (isYouSelf(likeBean.uid)) {
            // 移除自己的点赞 前端展示
            (chat2Adapter.allData?.get(adapterPosition) as? ChatDataBean)?.apply {
                // Removes only the last matching entry, so one own reaction disappears per call.
                val removeLastOrNull = like.lastOrNull {
                    isYouSelf(it.uid)
                }
                removeLastOrNull?.apply {
                    like.remove(removeLastOrNull)
                }
            }
            this.chat2Adapter.updateItem(adapterPosition)
            // 请求移除点赞
            presenter.likeMsg(msgId, "")
            // 统计
            Count.getInstance().onEvent("msg_reactions_remove_click")
        }
    }

    override fun onEmojiSelect(adapterPosition: Int, msgId: String, emojiBean: EmojiBean) {
        // An out-of-range position stops the local update and the request. getOrNull below also
        // turns a negative index into null.
        if (adapterPosition >= chat2Adapter.allData.size) return
        // 更新前端展示
        (chat2Adapter.allData.getOrNull(adapterPosition) as ChatDataBean?)?.apply {
            // Worked cases: with 0 likes, the user's own like is added; with 1 like, it is
            // replaced if it is the user's own, otherwise added, giving 2; with 2 likes, the
            // user's last own like is replaced. If neither of two likes is the user's own, or
            // there are more than 2, the list is left unchanged.
            when (like.size) {
                0 -> like.add(LikeBean(emojiBean.emoji, RoomBizV2.getInstance().myUid))
                1 -> {
                    // 有人点赞了可能是自己也有可能是别人
                    if (isYouSelf(like[0].uid)) {
                        // 是自己
                        like[0].emoji = emojiBean.emoji
                    } else {
                        like.add(
                            LikeBean(
                                emojiBean.emoji,
                                RoomBizV2.getInstance().myUid
                            )
                        )
                    }
                }
                2 -> {
                    // 有两人点赞了其中一个是自己
                    val removeLastOrNull = like.lastOrNull {
                        isYouSelf(it.uid)
                    }
                    removeLastOrNull?.apply {
                        this.emoji = emojiBean.emoji
                    }
                }
            }
            // The let block returns the adapter, so the call below refreshes only this row.
            this.let {
                this@ChatFragment.chat2Adapter
            }.updateItem(adapterPosition)
        }

        // 请求点赞
        presenter.likeMsg(msgId, emojiBean.emoji)
    }

    /**
     * 充值事件
     */
    @Subscribe
    fun onRechargeEvent(interceptEvent: UserInterceptEvent) {
        // Handles only events for this chat's partner.
        if (TextUtils.equals(interceptEvent.aid, aid)) {
            mViewModel.updateIntercept(interceptEvent.intercept)
        }
    }

    override fun onFirstUserVisible() {
        // Takes the view lifecycle scope, so the controller's coroutines end with the view.
        mQuickInteractionController = QuickInteractionAnimController(
            requireContext(),
            binding.quickInteractionAnim,
            binding.quickInteractionSvga,
            viewLifecycleOwner.lifecycleScope
        )
        mStatModel.fillPageData(510)
        userBean = arguments?.getSerializable("UserBean") as? UserBean
        // Falls back to 0 when no arguments were given.
        accept = arguments?.getInt("accept_friend", 0) ?: 0
        aid = userBean?.aid ?: ""
        init(binding)
        // With no partner, the fragment asks to go back and returns before the adapter and
        // presenter are assigned.
        if (userBean == null || userBean?.aid.isNullOrEmpty()) {
            onBackClickListener?.onBackClick()
            return
        }
        for (cmd in MarsCmdids.priChatCmdids) {
            // The key combines the class name with aid, so each conversation registers its own
            // handler for every private-chat command.
            MarsManagerService.getInstance().put(cmd, ChatFragment::class.java.name + aid, this)
        }
        RecordManager.getInstance().setListener(ChatFragment::class.java.name, this)
        chat2Adapter = Chat2Adapter(requireContext(), this)
        chat2Adapter.setOnItemClickListener {
            // Any item tap tries to close the keyboard.
            Log.d(TAG, "", "canKeyBarodClose 1")
            canKeyBarodClose()
        }
        binding.recyclerView.layoutManager =
            object : LinearLayoutManager(binding.recyclerView.context) {
                override fun canScrollVertically(): Boolean {
                    return !mEditIng
                }
            }.apply {
                // The list fills from the top.
                stackFromEnd = false
            }
        binding.recyclerView.adapter = chat2Adapter
        binding.txtToName.text = userBean?.name ?: ""
        presenter = NewChatPresenter(this, aid)
        // History is fetched only from the callback of the emoji list request.
        mEmojiViewModel.emojiList(5) {
            presenter.fetchHistoryList()
        }
        mViewModel.requestFirstDepositRewardInfo()

        collectUiState(viewLifecycleOwner.lifecycleScope)
    }

    fun closeUserCard() {
        binding.userCard.post {
            if (isAnimating) return@post
            // Set right away, before the animator's own callbacks, so that a second post queued in
            // the meantime returns early.
            isAnimating = true
            // 取消之前的动画
            slideAnimator?.cancel()

            // 创建属性动画对象，从1下降到0
            val animator = ValueAnimator.ofFloat(1f, 0f)
            animator.setDuration(300) // 设置动画时长为300毫秒
            // The collapse starts slowly and speeds up toward zero height.
            animator.setInterpolator(AccelerateInterpolator())
            animator.addListener(CloseUserCardAnimListener(this@ChatFragment))

            animator.addUpdateListener {
                val newHeight = (mCardHeight * (it.animatedValue as Float)).toInt()
                val layoutParams = binding.userCard.layoutParams
                layoutParams.height = newHeight
                binding.userCard.layoutParams = layoutParams
                binding.userCard.alpha = it.animatedValue as Float
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Resets the toggle symbol only once the card has fully collapsed.
                    binding.tvSymbol.text = "+"
                    slideAnimator = null
                    isAnimating = false
                }
            })
            animator.start()
            slideAnimator = animator
        }
    }

    // ----- members from ChatFragment.10.kt -----
    /*
     * Runs a one-to-one chat screen. Chat2Adapter holds the message list, the emoji panel posts
     * throttled emoji messages, and the gift panel is opened for the other user. Scrolling and
     * incoming messages call checkVisibleMsgRange, which uses visibleQuickItems and
     * mQuickInteractionMap to queue each message's quick-interaction animation at most once. onResume
     * ties the conversation to notifications and ChatUtils, and onPause undoes that. Loading has three
     * forms: an inline view, a dialog, or a ChatLoadingBean in row 0 whose states value is 0 while
     * loading and 1 after a failed load-more.
     */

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
                    item.msgType == RequestFactory.MSG_QUICK_INTERACTION && item.showAnim && item.quickInteractionEmojiId.isNotEmpty() && !visibleQuickItems.contains(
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
            KeyboardHeightHandler(type, this@ChatFragment).onKeyboardHeight()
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
                    RequestFactory.MSG_EMOJI,
                    time,
                    ""
                ) { }
                //立刻发送消息
                mViewModel.sendMsg(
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
                val showLoading = chat2Adapter.getItem(0)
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
        val loadMore = chat2Adapter.getItem(0)
        if (loadMore is ChatLoadingBean) {
            loadMore.states = 1
            chat2Adapter.updateItem(0)
        }
    }

    // ----- members from ChatFragment.11.kt -----
    /*
     * Runs a one-to-one chat screen. It reacts to presenter results for deleting, recalling, blocking,
     * friend requests and errors, and opens long-press menus, mood-emoji pickers, reaction lists and
     * ban-report dialogs for each message. Messages sit in chat2Adapter with ChatTimeBean separators
     * mixed in, so removals must keep those separators in line. chatData and userBean supply sender
     * and peer attributes through the accessor methods, which fall back to defaults while either is
     * null. After a change that alters the conversation, it posts ResumeGetListEvent on the default
     * EventBus and dismisses any open popup.
     */

    /**
     * Removes the time separator above a deleted message when nothing would remain under it. For
     * example, in [T0, M1, T2, M3], deleting M3 at 3 is the last item and removes T2 at 2.
     * Deleting M1 at 1 finds T0 above and T2 below, so it removes T0.
     */
    override fun deleteMsgSuccess(bean: ChatDataBean, position: Int) {
        // The second test also catches a position at or past the end of the list.
        if (position == chat2Adapter.count - 1 || position + 1 >= chat2Adapter.count) {
            if (position - 1 < chat2Adapter.count && chat2Adapter.allData.getOrNull(position - 1) is ChatTimeBean
                    && position - 1 >= 0) {
                chat2Adapter.remove(position - 1)
            }
        } else if (chat2Adapter.allData.getOrNull(position - 1) is ChatTimeBean && chat2Adapter.allData.getOrNull(position + 1) is ChatTimeBean
                && position - 1 >= 0) {
            chat2Adapter.remove(position - 1)
        }
        // The message is removed by object rather than by index, because removing the separator
        // above shifts it down by one.
        if (chat2Adapter.allData.contains(bean)) {
            chat2Adapter.remove(bean)
        }
        popup?.dismiss()
        EventBus.getDefault().post(ResumeGetListEvent())
        Count.getInstance().onEvent("msg_remove_success")
    }

    override fun recallMsgSuccess(bean: ChatDataBean, position: Int, response: ChatResponse) {
        // The original type is kept because msgType is overwritten with 4 just below.
        // recallTxtType records whether the message was type 1.
        val type = bean.msgType
        bean.isRecallTxtType = bean.msgType == RequestFactory.MSG_TEXT
        bean.msgType = 4
        bean.status = 1
        chat2Adapter.updateItem(position)
        popup?.dismiss()
        // Only a type-30 message that carries response data updates mFlashNum.
        if (type == 30 && response.data != null) {
            mViewModel.mFlashNum = response.data!!.flashNum
        }
        EventBus.getDefault().post(ResumeGetListEvent())
    }

    override fun recallMsgError(msg: String?, error: Throwable?) {
        ToastUtil.showShortToast(msg)
        popup?.dismiss()
    }

    // Measures the user card to keep its height, then refreshes the card collapsed.
    private fun measureUserCard() {
        // The height is read right after measuring, then the card is refreshed in its collapsed
        // state.
        binding.userCard.measure(
            View.MeasureSpec.makeMeasureSpec((binding.userCard.parent as View).width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        mCardHeight = binding.userCard.measuredHeight
        userCardUpdate(false)
    }

    /**
     * Opens a report dialog tagged "ChatUserBan". The report goes to the presenter only after the
     * user picks a reason.
     */
    fun showBanDialog(banContent: String?) {
        val bundle = Bundle()
        bundle.putString("title", "REMINDER")
        bundle.putString("gtype", "ChatUserBan")
        bundle.putString("content", banContent)
        val reportDialog =
                ReportDialogFragment.newInstance(bundle)
        reportDialog.show(childFragmentManager, "banReport")
        reportDialog.setOnDialogBtnListener(object : DialogBtnListener {
            override fun onSure(content: String?, itemMag: String?) {
                // Returning without dismissing keeps the dialog open, so the user can still choose
                // a reason.
                if (TextUtils.isEmpty(itemMag)) {
                    toastShort(R.string.chat_select_report_reason_hint)
                    return
                } else {
                    reportDialog.dismiss()
                    // The report is sent with 0 as its first argument, together with the peer aid
                    // and ridData.rid.
                    presenter.getReport(
                            0,
                            itemMag,
                            aid,
                            ridData.rid,
                            "ChatUserBan", requireActivity()
                    )
                }
            }

            override fun onCancel() {}
        })
    }

    /**
     * Builds the display list of reactors. The current user gets the name and head from
     * preferences and the from-side VIP and identify values. Every other uid is shown with the
     * peer's name, head, VIP and identify values.
     */
    override fun likeMoodClick(bean: ChatDataBean, pos: Int, v: View) {
        val likeInfoList: MutableList<LikeBean> =
                ArrayList()
        likeInfoList.clear()
        for ((index, likeBean) in bean.like.withIndex()) {
            if (isYouSelf(likeBean.uid)) {
                LikeBean().apply {
                    emoji = likeBean.emoji
                    uid = likeBean.uid
                    name = PreferenceUtils.getPrefString("name", "")
                    head = PreferenceUtils.getPrefString("head", "")
                    toVipLevel = fromVipLevel()
                    toIdentify = fromeIdentify()

                }.let {
                    likeInfoList.add(it)
                }
            } else {
                LikeBean().apply {
                    emoji = likeBean.emoji
                    uid = likeBean.uid
                    name = toName()
                    head = toHead()
                    toVipLevel = toVipLevel()
                    toIdentify = toIdentify()
                }.let {
                    likeInfoList.add(it)
                }
            }
        }
        DialogFactory.createMoodEmojiDeleteDialog(
                requireActivity(),
                likeInfoList,
                this,
                bean.msgId,
                pos
        )
    }

    /**
     * Saves the new block flag on chatData, posts the event, then asks the host to go back.
     * Nothing further happens if no listener is set.
     */
    override fun blcokResponse(flag: Int, response: BaseResponse) {
        chatData?.block = flag
        EventBus.getDefault().post(ResumeGetListEvent())
        onBackClickListener?.onBackClick()
    }

    override fun addFriendResponse(response: BaseResponse) {
        // A code of 0 shows a fixed string resource. Any other code shows the server's message.
        if (response.code == 0) {
            toastShort(2131888212)
        } else {
            toastShort(response.msg)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_add_friend, R.id.txt_chat_addfriend -> {
                DialogFactory.createFriendRequestDialog(requireActivity(), object : DialogBtnListener {
                    override fun onSure(etMsg: String?, itemMag: String?) {
                        presenter.addFriend(etMsg)
                        Count.getInstance().onEvent("chat_addfriends_click")
                    }

                    override fun onCancel() {}
                }, 4, aid, ridData.rid, head)
            }
            R.id.rv_head -> {
                LoginManager.getInstance().goHomePage(
                        aid,
                        4000
                )
                Count.getInstance().onEvent("Chat_bar_head_click")
            }
        }
    }

    override fun itemLongClick(bean: ChatDataBean, position: Int, v: View) {
        // Only items with states 0 react to a long press. The mood popup is skipped when newGreet
        // is 1, but the edit dialog always opens.
        if (bean.states == 0) {
            if (chatData?.newGreet != 1) {
                popup = DialogFactory.createMsgMoodChoicePop(
                        v,
                        likeMoodEmojiArray,
                ) { moodBean -> chatResponseListener?.onLikeMoodClick(moodBean, bean, position, this@ChatFragment) }
            }

            DialogFactory.createChatEditInfoDialog(
                    requireActivity(),
                    bean,
                    chatData?.newGreet ?: 0,
                    object : ChatEditInfoListener {
                        override fun onCopy(text: String?) {
                            ClipboardUtil.copyString(text, requireContext())
                        }

                        override fun onDelete() {
                            showDeleteTipPop(bean, position)
                        }

                        override fun onFeed(isLike: Boolean) {

                            presenter.stFeedback(
                                    StFeedbackBody[bean.fromName, bean.fromUid, if (isLike) 3 else 2]
                            )
                        }

                        override fun onRecall() {
                            showReCallPop(bean, position)
                        }

                        override fun onForward() {
                            chatResponseListener?.onForward(bean)
                        }

                        override fun onReport() {

                            // The report type comes from the business helper for Config.D_GTYPE6,
                            // and the body holds only the message's userId.
                            DialogFactory.createReporDialog(
                                    requireActivity(),
                                    UserChatReportBody[bean.fromUid],
                                    BusinessProxyHelper.getInstance().helper.reportType(Config.D_GTYPE6)
                            )
                        }
                    })
        }
    }

    /** Deletes the message at position from the conversation (the long-press menu's delete). */
    fun showDeleteTipPop(bean: ChatDataBean, position: Int) {
        Count.getInstance().onEvent("msg_remove_click")
        presenter.deleteMsg(bean, position)
    }

    /** Recalls one's own message at position (the long-press menu's recall). */
    fun showReCallPop(bean: ChatDataBean, position: Int) {
        presenter.recallMsg(bean, position)
    }

    /**
     * The peer's name and head are empty strings until userBean is set.
     */
    override fun toHead() = userBean?.head ?: ""

    override fun fromMicFrame() = chatData?.fromMicFrame ?: ""

    override fun toMicFrame() = chatData?.toMicFrame ?: ""

    override fun toName() = userBean?.name ?: ""

    fun fromVipLevel(): Int = chatData?.fromviplevel ?: 0

    fun toVipLevel(): Int = chatData?.toviplevel ?: 0

    /**
     * Bubble ids default to 1 when chatData is null, while the VIP and identify accessors default
     * to 0.
     */
    override fun fromBubbleId(): Int = chatData?.from_bubble_id ?: 1

    override fun toBubbleId(): Int = chatData?.to_bubble_id ?: 1

    fun toIdentify(): Int = chatData?.toidentify ?: 0

    fun fromeIdentify(): Int = chatData?.fromidentify ?: 0

    /**
     * Errors only show a toast. The popup is left as it is, unlike after recall errors.
     */
    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        toastShort(msg)
    }

    // ----- members from ChatFragment.12.kt -----
    /*
     * Runs a one-to-one chat screen. It sends voice, picture and flash-photo messages through addMsg
     * with callbacks, turns hold-to-talk touches into delayed Handler messages, and opens rooms or
     * game rooms from the chat. Gift events from EventBus either append a row to chat2Adapter or make
     * the presenter reload history. onDestroy undoes everything tied to this chat: it stops the shared
     * RecordManager, removes command listeners keyed by the class name plus aid, and releases the
     * quick-interaction controller. Lateinit fields are checked with isInitialized there so teardown
     * also works when they were never assigned.
     */

    /**
     * The keyboard listener removal is skipped when the fragment is no longer attached to an
     * activity, because there is no window to unregister from.
     */
    override fun onDestroyView() {
        cancelTimer()
        mHanlder.removeCallbacksAndMessages(null)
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

    fun holdVoiceEnd(voicePath: String, voiceTime: String) {
        Count.getInstance().onEvent("msg_voice_send_click")
        // The same millisecond value goes to addMsg and to voiceEndCallback, which ties the
        // callback to this message.
        val time = System.currentTimeMillis()
        addMsg(voicePath, RequestFactory.MSG_VOICE, time, null, HoldVoiceEndHandler(voiceTime, this, time, voicePath))
    }

    fun checkPicPermission(path: String, size: Long, width: Int, height: Int, isFlashPhoto: Boolean = false) {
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
            if (mViewModel.mFlashNum <= 0) {
                ToastUtil.showShortToast(2131888065.getStr())
                return
            }
            mViewModel.mFlashNum--
        }
        // Message type 30 marks a flash photo and 3 a normal picture.
        addMsg(path, if (isFlashPhoto) RequestFactory.MSG_FLASH_PIC else RequestFactory.MSG_PIC, time, null, ChatPicUploadCallback(width, height, bean, size, this, time, path, isFlashPhoto))
    }

    /**
     * Opens the picture picker. With enableFlashPhoto the picture may go out as a flash photo while
     * flashNum of maxFlashNum are left; the picked file goes to onPicked, which by default is the
     * picture permission check, and a closed picker calls onCancelled.
     */
    fun pickImage(
        crop: Boolean,
        enableFlashPhoto: Boolean,
        flashNum: Int,
        maxFlashNum: Int,
        onCancelled: () -> Unit,
        onPicked: (String, Long, Int, Int, Boolean) -> Unit = ChatFragmentPicPermission(this)
    ) {
        PhotoUtil.selectPhoto(requireActivity(), crop, 0, enableFlashPhoto, flashNum, maxFlashNum,
            object : YSPhotoSelectCallback() {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    result.getOrNull(0)?.let {
                        onPicked(
                            (if (it.cutPath.isNullOrEmpty()) it.path else it.cutPath)!!,
                            it.size, it.width, it.height, it.isFlashPhoto
                        )
                    }
                }

                override fun onCancel() {
                    onCancelled()
                }
            })
    }

    /**
     * While the first-recharge reward is offered, the first-recharge gift button stands in for the
     * plain one.
     */
    private fun firstChargeRewardCollector() = FlowCollector<ChatViewModel.FirstChargeReward> {
        binding.btnSendGift1.isVisible = it.show
        binding.btnSendGift.isVisible = !it.show
    }

    /**
     * Opens the first-recharge reward dialog when the server asks for its pop-up, at most once a
     * day.
     */
    private fun firstChargeRewardAction() = FlowCollector<ChatViewModel.FirstChargeReward> {
        val data = it.data ?: return@FlowCollector
        if (it.show && data.showPop == 1 && TimeUtils.isToDayFirstRechangeDialog()) {
            RechargeGreatPackageDialog(requireContext(), data).show()
        }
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
     * Starts five collectors in the given scope, the last the intercept tip's. The first-charge flow
     * is collected twice, once by each of two separate collectors.
     */
    private fun collectUiState(scope: CoroutineScope) {
        // UI event
        scope.launch { mViewModel.singleEventFlow.collect(ChatSingleEventCollector(this@ChatFragment)) }
        val emojiFlow = mEmojiViewModel.mFlowModel
        scope.launch { emojiFlow.collectEmojiFlow(this@ChatFragment) }
        val firstChargeFlow = mViewModel.mFirstChargeRewardFlow
        scope.launch { firstChargeFlow.collect(firstChargeRewardCollector()) }
        scope.launch { firstChargeFlow.collect(firstChargeRewardAction()) }
        scope.launch { ChatUiStatusObserver(mViewModel.mUiStatusFlow, this@ChatFragment).observe() }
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
