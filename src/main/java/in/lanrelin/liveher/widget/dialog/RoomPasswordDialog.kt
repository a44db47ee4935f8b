/*
 * Collects a room password through a PwdEditText, then follows a loop with the caller. Confirm
 * passes the typed text to onConfirmClick, and the caller reports back through loading. There, 2
 * shows the spinner, 3 resets to the error state, and any other value closes the dialog. Typing
 * again hides the error text, and cancelling also notifies onDialogCancel.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.text.TextUtils
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomPswUserBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.utils.VibratorUtil
import `in`.lanrelin.liveher.widget.PwdEditText

/**
 *
 * 房间密码
 */
class RoomPasswordDialog(
    context: Context,
    private val onConfirmClick: (String) -> Unit,
    val onDialogCancel: () -> Unit
) : YSBindingDialog<DialogRoomPswUserBinding>(context, 2131951997) {
    override fun onCreateViewBinding(): DialogRoomPswUserBinding {
        return DialogRoomPswUserBinding.inflate(layoutInflater)
    }

    override fun DialogRoomPswUserBinding.init() {
        edtPsw.initStyle(R.drawable.room_bg_radius8, 8, 0f, R.color.star_array_9, R.color.star_array_6, 24)
        edtPsw.setInputType(1)
        edtPsw.setOnTextListener(object : PwdEditText.OnTextListener {
            override fun onChange(str: String, start: Int, before: Int, count: Int) {
                txtWrong.isInvisible = true
                // Confirm is clickable only once the field holds at least one character.
                txtConfirm.isClickable = !TextUtils.isEmpty(str)
            }

            override fun onFinish(str: String) {

            }
        })
        txtConfirm.setOnClickListenerDebounced {
            // A visible spinner means a request is in flight, so repeat taps are ignored until
            // setError or loading hides the spinner again.
            if (lavLoading.isGone) {
                onConfirmClick(edtPsw.getPwdText())
            }
        }
    }

    override fun cancel() {
        super.cancel()
        onDialogCancel()
    }

    /**
     * Clears the input, shakes the field, hides the spinner and restores the confirm label that
     * loading type 2 blanked out.
     */
    fun setError() {
        binding.edtPsw.clearText()
        binding.txtWrong.isVisible = true
        VibratorUtil.shake(true, binding.edtPsw)
        binding.lavLoading.isGone = true
        binding.txtConfirm.setText(R.string.room_confirm)
    }

    fun loading(type: Int) {
        when (type) {
            2 -> {
                binding.lavLoading.isVisible = true
                binding.txtConfirm.setText("")
            }

            3 -> setError()
            else -> dismiss()
        }
    }
}
