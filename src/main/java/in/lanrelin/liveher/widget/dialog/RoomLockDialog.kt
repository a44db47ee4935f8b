/*
 * Confirmation dialog that shows a user's avatar, loaded as a circle with a default placeholder,
 * above a fixed prompt string. Agree runs the caller's onConfirm and then dismisses, while cancel
 * only dismisses, so the caller learns of the choice only through agree.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import com.bumptech.glide.Glide
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomRemoveMicBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced

class RoomLockDialog(
    context: Context,
    private val name: String,
    private val head: String,
    private val onConfirm: () -> Unit,
) : YSBindingDialog<DialogRoomRemoveMicBinding>(
    context = context,
    themeId = R.style.app_transparent_dialog
) {
    override fun onCreateViewBinding(): DialogRoomRemoveMicBinding {
        return DialogRoomRemoveMicBinding.inflate(layoutInflater)
    }

    override fun DialogRoomRemoveMicBinding.init() {
        Glide.with(context).load(head)
            .circleCrop().placeholder(R.drawable.icon_default_head)
            .into(ivHead)
        tvName.text = context.getString(R.string.wild_talk_some_one)
        tvAgree.setOnClickListenerDebounced {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            onConfirm.invoke()
            dismiss()
        }
        tvCancel.setOnClickListenerDebounced {
            dismiss()
        }
    }
}
