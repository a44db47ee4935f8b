/*
 * A TextView in the Helvetica medium face (the Helvetica Neue font drawn bold).
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class HelveticaMediumTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setTypeface(WidgetFonts.get(context, WidgetFonts.HELVETICA_NEUE), Typeface.BOLD)
    }
}
