/*
 * Asks the user to confirm an action on a named room user. The avatar loads the same way as in the
 * notice dialog. Either button closes the dialog, but only the agree button runs the caller's
 * onConfirm.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.text.Html
import com.bumptech.glide.Glide
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomRemoveMicBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced

class RoomBanTextDialog(context: Context, val name: String, val head: String,  val onConfirm: ()->Unit) : YSBindingDialog<DialogRoomRemoveMicBinding>(context, R.style.center_dialog_365) {
    override fun onCreateViewBinding(): DialogRoomRemoveMicBinding {
        return DialogRoomRemoveMicBinding.inflate(layoutInflater)
    }

    override fun DialogRoomRemoveMicBinding.init() {
        Glide.with(context).load(head).circleCrop().placeholder(R.drawable.image_avatar_def).into(ivHead)
        // name is substituted into a resource template and the result is parsed as HTML, so markup
        // from the template or from name is rendered.
        tvName.text = Html.fromHtml(context.getString(R.string.pr_be_the_hacker, name))
        tvAgree.setOnClickListenerDebounced {
            // The callback runs before dismiss, while the dialog is still showing.
            onConfirm()
            dismiss()
        }
        tvCancel.setOnClickListenerDebounced {
            dismiss()
        }
    }
}
