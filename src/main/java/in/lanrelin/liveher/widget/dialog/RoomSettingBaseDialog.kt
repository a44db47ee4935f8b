/*
 * A plain prompt with a title, a message and a confirm button, plus a cancel button when
 * showCancel is set. Each button calls its listener with this dialog, or dismisses when it has none.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import `in`.lanrelin.liveher.R

/**
 * Fills the shared dialog_tip_common layout that YSDialog inflates from getDialogView, and hides
 * the hint, checkbox and image that this prompt never uses.
 */
class RoomSettingBaseDialog(
    context: Context,
    private val title: String?,
    private val message: String?,
    private val confirmText: String?,
    private val confirmListener: DialogInterface.OnClickListener?,
    private val cancelListener: DialogInterface.OnClickListener?,
    private val showCancel: Boolean
) : YSDialog(context) {

    override fun getDialogView(): Int = R.layout.dialog_tip_common

    override fun initDialogView() {
        findViewById<TextView>(R.id.txtTitle)?.apply {
            text = title
            visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        findViewById<TextView>(R.id.txtContent)?.text = message
        findViewById<View>(R.id.txtHint)?.visibility = View.GONE
        findViewById<View>(R.id.cbCheck)?.visibility = View.GONE
        findViewById<View>(R.id.imgTip)?.visibility = View.GONE
        findViewById<TextView>(R.id.txtConfirm)?.apply {
            text = confirmText ?: context.getString(R.string.ok)
            setOnClickListener {
                // onClick returns Unit, so the elvis branch runs only when confirmListener is
                // null; a listener that is set receives this dialog and has to dismiss it itself.
                confirmListener?.onClick(this@RoomSettingBaseDialog, DialogInterface.BUTTON_POSITIVE) ?: dismiss()
            }
        }
        findViewById<TextView>(R.id.txtCancel)?.apply {
            // The cancel label is always the cancel string; only the confirm label can be
            // replaced, and it falls back to ok when confirmText is null.
            setText(R.string.cancel)
            visibility = if (showCancel) View.VISIBLE else View.GONE
            setOnClickListener {
                cancelListener?.onClick(this@RoomSettingBaseDialog, DialogInterface.BUTTON_NEGATIVE) ?: dismiss()
            }
        }
    }
}
