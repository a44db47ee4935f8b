/*
 * A private chat with one user inside a room, as a bottom dialog: the message list, a text field
 * with send, picture sending, the quick-interaction emojis and the other user's card, which the
 * expand arrow slides open and shut. Send results, upload progress and tips arrive through the chat
 * view model's single events (ChatStateCollector); the interception state and the emoji lists
 * through the collectors beside this file. newInstance names the other user.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.api.EmojiApi
import `in`.lanrelin.liveher.controller.QuickInteractionAnimController
import `in`.lanrelin.liveher.databinding.DialogRoomChatPrivateBinding
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.model.MediaBean
import `in`.lanrelin.liveher.model.MsgType
import `in`.lanrelin.liveher.model.StatModelV2
import `in`.lanrelin.liveher.model.VoiceInfo
import `in`.lanrelin.liveher.model.request.RequestFactory
import `in`.lanrelin.liveher.ui.adapter.Chat2Adapter
import `in`.lanrelin.liveher.ui.viewmodel.ChatViewModel
import `in`.lanrelin.liveher.utils.PhotoUtil
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.viewmodel.EmojiViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs a one-to-one chat as a bottom sheet three quarters of the screen tall. init binds the
 * message list to Chat2Adapter, wires the send, picture and card-arrow buttons, starts the
 * quick-interaction animation controller and asks for the emoji list. collectUiState then starts
 * four collectors, and each one is handed this fragment. Outgoing messages are added to the list
 * at once in state 1, stamped with their send time, and that same time goes to sendMsg. The
 * fragment is also the adapter's listener: it answers row taps and supplies the names, avatars and
 * bubble values that the rows show.
 */
class RoomChatInfoDialog : YSBindingDialogFragment<DialogRoomChatPrivateBinding>(), ChatDateItemClickListener {

    val TAG = "RoomChatInfoDialog"

    /** The other user of the chat. */
    val aid: String by lazy { arguments?.getString(KEY_AID).orEmpty() }
    private val name: String by lazy { arguments?.getString(KEY_NAME).orEmpty() }
    private val head: String by lazy { arguments?.getString(KEY_HEAD).orEmpty() }

    val mViewModel: ChatViewModel by viewModels()
    private val mEmojiViewModel: EmojiViewModel by viewModels()

    /**
     * Set in init; touching it earlier, for example through scrollToBottom, throws.
     */
    lateinit var chat2Adapter: Chat2Adapter

    /** Set while the user card slides; a tap on the arrow is ignored meanwhile. */
    var isAnimating = false

    /** Whether the user card is open. */
    var isExpand = false

    /** The quick-interaction emojis by emojiId, filled by QuickInteractionCollector. */
    val mQuickInteractionMap = HashMap<String, EmojiApi.EmojiBean>()

    /** Ids of sent quick-interaction messages whose animation has been played. */
    val visibleQuickItems = HashSet<String>()

    /**
     * Built in init on the view's lifecycle scope and cleared in onDestroyView, after which
     * rePlayQuickInteraction plays nothing.
     */
    var mQuickInteractionController: QuickInteractionAnimController? = null

    /** Runs when the photo picker closes without a picture. */
    var onMediaPickerCancelled: () -> Unit = {}

    private val mStatModel = StatModelV2()

    override fun onCreateViewBinding(): DialogRoomChatPrivateBinding =
        DialogRoomChatPrivateBinding.inflate(LayoutInflater.from(requireContext()))

    override fun DialogRoomChatPrivateBinding.init() {
        txtToName.text = name
        ivBack.setOnClickListenerDebounced { dismiss() }

        chat2Adapter = Chat2Adapter(requireContext(), this@RoomChatInfoDialog)
        recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        recyclerView.setAdapter(chat2Adapter)

        btnSend.setOnClickListenerDebounced {
            val msg = etChat.text.toString()
            // Whitespace-only input is dropped and stays in the field.
            if (msg.isBlank()) return@setOnClickListenerDebounced
            etChat.setText("")
            // The send time is both the item's timestamp and the value passed to sendMsg; a retry
            // from itemClick reuses it.
            val time = System.currentTimeMillis()
            addMsg(msg, RequestFactory.MSG_TEXT, time)
            mViewModel.sendMsg(time, RequestFactory.createSendTextMsgRequest(msg, aid))
        }
        btnPic.setOnClickListenerDebounced {
            // No cancel handler is passed, so a cancel here runs the default no-op.
            pickImage({ path, size, width, height -> sendPicture(path, size, width, height) })
        }
        ivExpend.setOnClickListenerDebounced { toggleUserCard() }
        // Applies the starting collapsed state without animation.
        userCardUpdate()

        mQuickInteractionController = QuickInteractionAnimController(
            requireContext(), quickInteractionAnim, quickInteractionSvga, viewLifecycleOwner.lifecycleScope
        )
        mEmojiViewModel.emojiList(5)
    }

    /**
     * Each collector gets its own coroutine, because collect suspends and would block the
     * collectors after it.
     */
    override fun CoroutineScope.collectUiState() {
        launch { mViewModel.singleEventFlow.collect(ChatStateCollector(this@RoomChatInfoDialog)) }
        launch { ChatTipsCollectAction(mViewModel.mUiStatusFlow, this@RoomChatInfoDialog).collectState() }
        launch { CollectUiStateInterceptor(mViewModel.mUiStatusFlow, this@RoomChatInfoDialog).collectState() }
        launch { EmojiStateObserver(mEmojiViewModel.mFlowModel, this@RoomChatInfoDialog).observe() }
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * A 2000 px tall screen gives 1500 px.
     */
    override fun getDialogHeight(): Int = (ScreenUtils.getScreenHeight() * 0.75f).toInt()

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog's window exists; adjust-resize shrinks the sheet so the
        // input row stays above the keyboard.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onDestroyView() {
        mQuickInteractionController = null
        super.onDestroyView()
    }

    /** Shows the card and the arrow as isExpand says. */
    fun userCardUpdate() {
        binding.userCard.visibility = if (isExpand) View.VISIBLE else View.GONE
        binding.ivExpend.rotation = if (isExpand) 180f else 0f
    }

    private fun toggleUserCard() {
        // Until isAnimating is cleared again, further taps are dropped rather than starting a
        // competing animation.
        if (isAnimating) return
        isAnimating = true
        val card = binding.userCard
        if (isExpand) {
            // Collapse: the card fades out while sliding up by its own height;
            // CloseUserCardListener gets this fragment and the animation's events.
            card.animate().alpha(0f).translationY(-card.height.toFloat()).setDuration(200)
                .setListener(CloseUserCardListener(this)).start()
        } else {
            // Expand: the card is made visible, then starts transparent and shifted up so that it
            // slides down into place.
            card.visibility = View.VISIBLE
            card.alpha = 0f
            card.translationY = -card.height.toFloat()
            card.animate().alpha(1f).translationY(0f).setDuration(200)
                .setListener(UserCardAnimatorListener(this)).start()
        }
    }

    fun scrollToBottom() {
        binding.recyclerView.scrollToPosition(chat2Adapter.itemCount - 1)
    }

    /** Appends the user's own message in the sending state (1) and returns it. */
    private fun addMsg(msg: String, msgType: Int, time: Long): ChatDataBean {
        val item = ChatDataBean()
        item.msgType = msgType
        item.msg = msg
        item.timestamp = time
        // The sender is the stored uid; with no store or no stored value it is empty.
        item.fromUid = YSPreferencesManager.mMMKV
            ?.getString(getKey(YSPreferencesManager.prefix, "uid"), "") ?: ""
        item.toUid = aid
        item.isSend = true
        // 1 is the sending state; itemClick treats 2 as failed.
        item.states = 1
        chat2Adapter.add(item)
        scrollToBottom()
        return item
    }

    fun pickImage(onPicked: (path: String, size: Long, width: Int, height: Int) -> Unit, onCancelled: () -> Unit = {}) {
        // Each call replaces the handler left by the previous pick.
        onMediaPickerCancelled = onCancelled
        PhotoUtil.selectPhoto(requireActivity(), false, 0, PickImageCallback(onPicked, this))
    }

    /** Shows the picture as a sending message, then uploads and sends it. */
    private fun sendPicture(path: String, size: Long, width: Int, height: Int) {
        val time = System.currentTimeMillis()
        // The local file path becomes the message body of the pending item.
        val item = addMsg(path, RequestFactory.MSG_PIC, time)
        val mediaBean = MediaBean().apply {
            this.path = path
            this.width = width
            this.height = height
            this.size = size.toString()
        }
        // Builds the upload callback with the picture's data and invokes it right away with the
        // new item's info.
        PicUploadCallback(width, height, mediaBean, size, this, time, path)(item.info)
    }

    override fun itemClick(pos: Int, type: MsgType, v: View) {
        // A failed message (state 2) is sent again on tap.
        val bean = chat2Adapter.getAllData().getOrNull(pos) as? ChatDataBean ?: return
        // Only failed text messages are resent; a failed picture stays as it is on tap.
        if (bean.states == 2 && bean.msgType == RequestFactory.MSG_TEXT) {
            // The message goes back to sending and is redrawn before the request, keeping its
            // original timestamp.
            bean.states = 1
            chat2Adapter.updateItem(pos)
            mViewModel.sendMsg(bean.timestamp, RequestFactory.createSendTextMsgRequest(bean.msg, aid))
        }
    }

    override fun likeMoodClick(bean: ChatDataBean, pos: Int, v: View) {}

    override fun itemDoubleClick(bean: ChatDataBean, pos: Int, v: View) {}

    override fun itemLongClick(bean: ChatDataBean, pos: Int, v: View) {}

    override fun getStatModel(): StatModelV2 = mStatModel

    override fun fromHead(): String =
        YSPreferencesManager.mMMKV?.getString(getKey(YSPreferencesManager.prefix, "head"), "") ?: ""

    override fun toHead(): String = head

    override fun toName(): String = name

    /**
     * Both sides use bubble 1 and no mic frame.
     */
    override fun fromBubbleId(): Int = 1

    override fun toBubbleId(): Int = 1

    override fun fromMicFrame(): String = ""

    override fun toMicFrame(): String = ""

    override fun rePlayQuickInteraction(emojiId: String) {
        // An unknown emojiId or a cleared controller plays nothing.
        mQuickInteractionMap[emojiId]?.let { mQuickInteractionController?.addAnim(it) }
    }

    override fun goRoom(roomid: String) {
        // The dialog is dismissed before leaving for the room.
        dismiss()
        LoginManager.getInstance().goRoom(requireContext(), roomid, "")
    }

    override fun goGameRoom(roomid: String) {
        dismiss()
        LoginManager.getInstance().goGameRoom(roomid, Bundle().apply { putInt("enterRoomType", 3) })
    }

    companion object {
        private const val KEY_AID = "arg_aid"
        private const val KEY_NAME = "arg_name"
        private const val KEY_HEAD = "arg_head"

        /**
         * The values travel in the arguments, so they survive recreation; the lazy properties read
         * them on first use and fall back to an empty string.
         */
        fun newInstance(aid: String, name: String, head: String): RoomChatInfoDialog {
            return RoomChatInfoDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_AID, aid)
                    putString(KEY_NAME, name)
                    putString(KEY_HEAD, head)
                }
            }
        }
    }
}
