/*
 * A small blocking loading dialog: a spinner on a dark rounded card, no dim, not cancelable by an
 * outside tap.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDialog

class YSLoadingDialog(context: Context) : AppCompatDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        // 20 dp of padding in pixels, for example 40 px at a density of 2.
        val pad = (20 * density).toInt()
        setContentView(FrameLayout(context).apply {
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                // Fill of the card that frames the spinner.
                setColor(Color.parseColor("#B3000000"))
                // Corners of 12 dp, converted to pixels like the padding.
                cornerRadius = 12 * density
            }
            // The spinner keeps its own size and sits centred inside the padded card.
            addView(ProgressBar(context).apply { isIndeterminate = true },
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        })
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // No dim, so the screen behind stays as it was while the spinner shows.
        window?.setDimAmount(0f)
        // Only outside taps are ignored; the back key can still cancel the dialog, since
        // cancelable keeps its default.
        setCanceledOnTouchOutside(false)
    }
}
