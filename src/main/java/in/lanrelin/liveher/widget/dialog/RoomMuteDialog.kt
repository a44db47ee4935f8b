/*
 * Shows a confirm-or-cancel dialog on the remove-mic layout, with the head URL loaded as a
 * circular avatar and a fixed string resource on the name line. Agree runs onConfirm and then
 * dismisses, while cancel only dismisses.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import com.bumptech.glide.Glide
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomRemoveMicBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced

/**
 *
 * 静音
 */
class RoomMuteDialog(
    context: Context,
    private val name: String,
    private val head: String,
    private val onConfirm: () -> Unit
) : YSBindingDialog<DialogRoomRemoveMicBinding>(context, R.style.room_NormalDialog) {
    override fun onCreateViewBinding(): DialogRoomRemoveMicBinding {
        return DialogRoomRemoveMicBinding.inflate(layoutInflater)
    }

    override fun DialogRoomRemoveMicBinding.init() {
        Glide.with(context).load(head).circleCrop().placeholder(R.drawable.room_icon_def_head)
            .into(ivHead)
        tvName.text = context.getString(2131887686)
        // The callback runs before dismiss, so the caller's work starts while the dialog is still
        // attached.
        tvAgree.setOnClickListenerDebounced {
            onConfirm.invoke()
            dismiss()
        }
        tvCancel.setOnClickListenerDebounced {
            dismiss()
        }
    }
}
