/*
 * A small red badge for unread counts: setCount shows the number (99+ above 99) and hides the
 * badge at 0.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class UnreadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val density = resources.displayMetrics.density
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#FFFF3B30"))
            cornerRadius = 9 * density
        }
        setTextColor(Color.WHITE)
        textSize = 10f
        gravity = Gravity.CENTER
        minWidth = (16 * density).toInt()
        minHeight = (16 * density).toInt()
        val pad = (4 * density).toInt()
        setPadding(pad, 0, pad, 0)
    }

    fun setCount(count: Int) {
        visibility = if (count > 0) VISIBLE else GONE
        text = if (count > 99) "99+" else count.toString()
    }
}
