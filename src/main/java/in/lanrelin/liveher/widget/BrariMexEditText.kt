/*
 * An EditText that picks its text direction and alignment once at construction. On a right-to-left
 * system it forces left-to-right text aligned to the end; otherwise it follows the locale and the
 * gravity.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import `in`.lanrelin.liveher.utils.SystemUtils

class BrariMexEditText : AppCompatEditText {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Both values are read once here, so a later change of system direction does not update an
        // existing field.
        textDirection = if (SystemUtils.isRTL()) View.TEXT_DIRECTION_LTR else View.TEXT_DIRECTION_LOCALE
        textAlignment = if (!SystemUtils.isRTL()) View.TEXT_ALIGNMENT_GRAVITY else View.TEXT_ALIGNMENT_TEXT_END
    }
}
