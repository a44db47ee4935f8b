/*
 * Adds the input bar to the voice room: the bottom bar's input button opens it (with an @ for a
 * user when one is given), send posts the text to the room and shows it once the server has
 * filtered it, the picture button picks a picture for the public screen, the repeat button sends
 * the text several times (RepeatMsgDialog). Text is locked while the
 * room locks chat or the user's level is below the room's text limit.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.KeyboardUtils

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.dialog.RepeatMsgDialog
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.RoomIM
import `in`.lanrelin.liveher.model.RoomUserBean
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.net.impl.RoomLiveAPIImpl

import kotlinx.coroutines.launch

import java.util.Locale

abstract class RoomKeyboardActivity : RoomBase2Activity() {

    protected val roomLiveApi by lazy { RoomLiveAPIImpl() }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initKeyboard()
    }

    private fun initKeyboard() {
        binding.linearInputRoot.visibility = View.GONE
        binding.layoutRoomRoot.inputArea = binding.linearInputRoot
        binding.layoutRoomRoot.onTouchOutside = { hideKeyboard() }
        bottomFunBinding.viewRoomBottomInput.setOnClickListener { openInput() }
        binding.includeInputView.btnSend.setOnClickListener {
            val text = binding.includeInputView.etChat.text?.toString()?.trim().orEmpty()
            if (text.isNotEmpty()) {
                sendRoomMsg(RoomIM.getMsgIM(text))
                binding.includeInputView.etChat.setText("")
            }
        }
        binding.includeInputView.btnPic.setOnClickListener {
            pickImage(false, PictureUploadAction(this))
        }
        binding.includeInputView.btnRepeat.setOnClickListener {
            val input = binding.includeInputView.etChat
            RepeatMsgDialog(this, input.text?.toString()?.trim().orEmpty()) { input.setText("") }.show(supportFragmentManager)
        }
    }

    /** Opens the input bar unless the room keeps the user from writing. */
    private fun openInput() {
        val info = currentInfo
        if (info.roomConfig.chatLocked == 1 && !RoomBizV2.instance.isOwnerOrViceOrAdmin) {
            toastShort(R.string.room_chat_locked_tips)
            return
        }
        if (info.roomConfig.textLimit >= 0 && info.roomVisitor.userLevel <= info.roomConfig.textLimit) {
            toastShort(String.format(Locale.US, getString(R.string.str_text_limit), "" + info.roomConfig.textLimit))
            return
        }
        binding.linearInputRoot.visibility = View.VISIBLE
        binding.includeInputView.etChat.requestFocus()
        KeyboardUtils.showSoftInput(binding.includeInputView.etChat)
    }

    fun hideKeyboard() {
        if (binding.linearInputRoot.visibility == View.VISIBLE) {
            KeyboardUtils.hideSoftInput(this)
            binding.linearInputRoot.visibility = View.GONE
            binding.includeInputView.etChat.clearFocus()
        }
    }

    override fun showKeyboard(bean: RoomUserBean?) {
        lifecycleScope.launch { KeyboardShower(bean, this@RoomKeyboardActivity).run() }
    }

    /** The guide row's quick message opens the keyboard. */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onFastMsgEvent(event: `in`.lanrelin.liveher.model.FastMsgEvent) = showKeyboard(null)

    /**
     * Sends a message to the room: type 1 is the user's text, other types carry their own JSON.
     * The message shows once the server answers, with the text as the server filtered it.
     */
    override fun sendRoomMsg(im: RoomIM) {
        val roomId = viewModel.uiStateFlow.value.mRoomId
        if (roomId.isEmpty()) return
        val message = ZegoRoomMessage()
        message.fromUserID = RoomBizV2.instance.myUid
        message.fromUserName = currentInfo.roomVisitor.myName
        message.fromUserHead = currentInfo.roomVisitor.myHead
        message.messageType = im.messageType
        message.messageCategory = im.messageCategory
        message.messagePriority = 2
        message.content = im.message
        roomLiveApi.sendMessage(roomId, im.message, im.messageType, RoomMsgSendListener(message),
            ErrorListener { msg, _, _ -> toastShort(msg) })
        currentInfo.roomConfig.setSendMsg(true)
    }

    override fun clearRoom() {
        hideKeyboard()
        super.clearRoom()
    }
}
