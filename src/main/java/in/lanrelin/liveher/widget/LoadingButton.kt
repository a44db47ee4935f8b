/*
 * A button-like TextView that can show it is busy: showLoading disables it and replaces its text
 * with "…"; hideLoading gives back the text and enables it again.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var savedText: CharSequence? = null

    /** The view that shows the button's text: the button itself. */
    val textView: TextView
        get() = this

    fun isLoading(): Boolean = savedText != null

    fun showLoading() {
        if (savedText != null) return
        savedText = text
        text = "…"
        isEnabled = false
    }

    fun hideLoading() {
        val old = savedText ?: return
        savedText = null
        text = old
        isEnabled = true
    }
}
