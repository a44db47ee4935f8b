/*
 * Asks whether to invite a user to a mic: the user's avatar, "Invite NAME to take a mic?" and
 * Invite / Cancel. Invite closes the dialog and calls the callback with position 0 (the first free
 * mic).
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import `in`.lanrelin.liveher.R

class MicInviteDialog(
    context: Context,
    private val name: String?,
    private val head: String?,
    private val onInvite: (Int) -> Unit
) : YSDialog(context) {

    override fun getDialogView(): Int = R.layout.dialog_tip_common

    override fun initDialogView() {
        findViewById<ImageView>(R.id.imgTip)?.let {
            it.visibility = View.VISIBLE
            Glide.with(context).load(head).transform(CircleCrop()).placeholder(R.drawable.ic_default_head).into(it)
        }
        findViewById<TextView>(R.id.txtTitle)?.text = context.getString(R.string.widgets_mic_invite_title, name ?: "")
        findViewById<View>(R.id.txtContent)?.visibility = View.GONE
        findViewById<View>(R.id.txtHint)?.visibility = View.GONE
        findViewById<View>(R.id.cbCheck)?.visibility = View.GONE
        findViewById<TextView>(R.id.txtConfirm)?.apply {
            setText(R.string.txt_invite)
            setOnClickListener {
                dismiss()
                onInvite(0)
            }
        }
        findViewById<TextView>(R.id.txtCancel)?.apply {
            setText(R.string.cancel)
            setOnClickListener { dismiss() }
        }
    }
}
