/*
 * A TextView in the Helvetica Neue font.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * This is the regular face that HelveticaMediumTextView renders as BOLD. Here it keeps its plain
 * weight, and the open class passes the font on to subclasses.
 */
open class HelveticaNeueTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // With the style NORMAL, the HELVETICA_NEUE font draws at its own regular weight, with no
        // emboldening added.
        setTypeface(WidgetFonts.get(context, WidgetFonts.HELVETICA_NEUE), Typeface.NORMAL)
    }
}
