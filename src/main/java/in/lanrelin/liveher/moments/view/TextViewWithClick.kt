/*
 * The text of a moment: links and names in it (ClickableSpan) react to taps, while a tap anywhere
 * else goes on to the moment row as a normal click.
 */
package `in`.lanrelin.liveher.moments.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

class TextViewWithClick @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val spanned = text as? Spanned
        val layout = layout
        if (spanned != null && layout != null) {
            val x = event.x.toInt() - totalPaddingLeft + scrollX
            val y = event.y.toInt() - totalPaddingTop + scrollY
            val line = layout.getLineForVertical(y)
            val offset = layout.getOffsetForHorizontal(line, x.toFloat())
            val spans = spanned.getSpans(offset, offset, ClickableSpan::class.java)
            if (spans.isNotEmpty()) {
                if (event.action == MotionEvent.ACTION_UP) spans[0].onClick(this)
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
