/*
 * The loading indicator the dialog factories show: a round spinner with an optional message on a
 * dark rounded card, dim-free. Back (when cancelable) dismisses it and calls onCancel.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment

/**
 * Builds a centered loading card in code. onCreateDialog gives the window a transparent, undimmed
 * background so only the card shows, and onCreateView stacks an indeterminate spinner over an
 * optional message line. message and onCancel are plain fields that are read later, so they must
 * be set before the view is created and before any cancel. dismiss becomes a state-loss-tolerant
 * dismissal that does nothing once the fragment is no longer added.
 */
class LoadingDialogFragment : AppCompatDialogFragment() {

    /**
     * Read only in onCreateView; null or empty leaves out the text line, and later changes are not
     * shown.
     */
    var message: String? = null
    /**
     * Called after the base handling on cancel only, not when dismiss is called.
     */
    var onCancel: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setDimAmount(0f)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Sizes are dp times density: at 2.0, the 20 dp padding is 40 px and the 100 dp minimum
        // width is 200 px.
        val density = resources.displayMetrics.density
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val pad = (20 * density).toInt()
            setPadding(pad, pad, pad, pad)
            minimumWidth = (100 * density).toInt()
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#B3000000"))
                cornerRadius = 12 * density
            }
            addView(ProgressBar(context).apply { isIndeterminate = true })
            if (!message.isNullOrEmpty()) {
                addView(TextView(context).apply {
                    text = message
                    setTextColor(Color.WHITE)
                    textSize = 13f
                    setPadding(0, (10 * density).toInt(), 0, 0)
                })
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel?.invoke()
    }

    /** Dismisses even when the state is already saved, so a late hideLoading never throws. */
    override fun dismiss() {
        if (isAdded) dismissAllowingStateLoss()
    }
}
