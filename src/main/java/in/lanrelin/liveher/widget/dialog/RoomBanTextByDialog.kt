/*
 * Shows a notice about a room user that can only be dismissed. The avatar from head is loaded
 * circle-cropped, with a default placeholder. The name is shown as given, and the single button
 * just closes the dialog.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import com.bumptech.glide.Glide
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRemoveMicByBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced

class RoomBanTextByDialog(context: Context, val name: String, val head: String) : YSBindingDialog<DialogRemoveMicByBinding>(context, R.style.center_dialog_365) {
    override fun onCreateViewBinding(): DialogRemoveMicByBinding {
        return DialogRemoveMicByBinding.inflate(layoutInflater)
    }

    override fun DialogRemoveMicByBinding.init() {
        Glide.with(context).load(head).circleCrop().placeholder(R.drawable.image_avatar_def).into(ivHead)
        tvName.text = name
        // The description is a fixed resource; no constructor value is formatted into it.
        tvDesc.text = context.getString(R.string.room_book_text_desc)
        tvAgree.setOnClickListenerDebounced {
            dismiss()
        }
    }
}
