/*
 * A bold TextView whose glyphs get an outline: the text is drawn once as a stroke in the stroke
 * colour and once filled in the text colour on top of it.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientStrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var strokeColor: Int = Color.parseColor("#FF8A3B00")
    var strokeWidthPx: Float = resources.displayMetrics.density * 2

    private var drawingStroke = false

    init {
        setTypeface(typeface, Typeface.BOLD)
    }

    override fun onDraw(canvas: Canvas) {
        val fillColors = textColors
        drawingStroke = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidthPx
        setTextColor(strokeColor)
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        setTextColor(fillColors)
        drawingStroke = false
        super.onDraw(canvas)
    }

    override fun invalidate() {
        // setTextColor inside onDraw would request another frame each time.
        if (!drawingStroke) super.invalidate()
    }
}
