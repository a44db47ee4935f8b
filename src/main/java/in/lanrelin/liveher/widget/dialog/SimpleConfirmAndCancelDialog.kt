/*
 * Builds a confirm/cancel dialog on YSDialog from a layout the caller supplies. Back presses and
 * outside touches cannot close it. txtConfirm and txtCancel share one click handler, which either
 * forwards to the matching DialogInterface listener or dismisses. Every view lookup is null-safe,
 * so a layout that lacks an id skips that step.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import `in`.lanrelin.liveher.lib_common.R

class SimpleConfirmAndCancelDialog(
    val mContext: FragmentActivity, val layout: Int, val content: Int, private val dimAmount: Float,
    val confirm: DialogInterface.OnClickListener?, val cancel: DialogInterface.OnClickListener?,
) :YSDialog(mContext), View.OnClickListener {
    override fun getDialogView(): Int = layout
    override fun initDialogView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.txtConfirm)?.setOnClickListener(this)
        findViewById<View>(R.id.txtCancel)?.setOnClickListener(this)
        // content is a string resource id. Zero or a negative value keeps the layout's own text.
        if (content > 0) {
            findViewById<TextView>(R.id.txtContent)?.let {
                it.setText(content)
            }
        }
    }
    fun setConfirmText(res:String){
        findViewById<TextView>(R.id.txtConfirm)?.let {
            it.text=res
        }
    }

    fun setCancelText(res:String){
        findViewById<TextView>(R.id.txtCancel)?.let {
            it.text=res
            // An empty string hides the cancel button, which leaves a single-action prompt.
            it.isVisible=res.isNotEmpty()
        }
    }

    fun setTitle(title:String){
        findViewById<TextView>(R.id.txtContent)?.let {
            it.text=title
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txtConfirm -> {
                // With a listener set, the dialog stays open unless the listener dismisses it. The
                // view id is passed as the listener's which argument.
                if (confirm == null) dismiss() else confirm.onClick(this, v!!.id)
            }
            R.id.txtCancel -> {
                if (cancel == null) dismiss() else cancel.onClick(this, v!!.id)
            }
        }
    }
    override fun getDimAmount(): Float = dimAmount
}
