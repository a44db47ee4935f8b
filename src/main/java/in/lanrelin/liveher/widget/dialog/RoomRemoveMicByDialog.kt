/*
 * Shows a one-button notice with a circular avatar and the given name. There is no callback, so
 * the agree button only closes the dialog and nothing is reported back to the caller.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import com.bumptech.glide.Glide
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRemoveMicByBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced

/**
 *
 * 提示抱下麦
 */
class RoomRemoveMicByDialog(
    context: Context,
    private val name: String,
    private val head: String
) : YSBindingDialog<DialogRemoveMicByBinding>(context, R.style.room_NormalDialog) {
    override fun onCreateViewBinding(): DialogRemoveMicByBinding {
        return DialogRemoveMicByBinding.inflate(layoutInflater)
    }

    override fun DialogRemoveMicByBinding.init() {
        // The default head drawable shows until the avatar from head has loaded.
        Glide.with(context).load(head).circleCrop().placeholder(R.drawable.room_icon_def_head)
            .into(ivHead)
        tvName.text = name
        tvAgree.setOnClickListenerDebounced {
            dismiss()
        }
    }
}
