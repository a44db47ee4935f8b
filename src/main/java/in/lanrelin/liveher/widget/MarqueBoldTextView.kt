/*
 * A bold single-line TextView that scrolls its text as a marquee when it does not fit.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView

open class MarqueBoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setTypeface(WidgetFonts.get(context, WidgetFonts.HELVETICA_NEUE_BOLD), Typeface.NORMAL)
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
    }

    /** Reports focus so the marquee keeps running without the view holding real focus. */
    override fun isFocused(): Boolean = true
}
