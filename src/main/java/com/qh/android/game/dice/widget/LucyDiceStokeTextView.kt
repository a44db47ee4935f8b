/*
 * Text of the lucky dice panel drawn with an outline: the stroke is drawn first in the stroke
 * colour, then the fill in the text colour on top.
 */
package com.qh.android.game.dice.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class LucyDiceStokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var strokeColor: Int = Color.parseColor("#FF7A2E00")
    var strokeWidth: Float = 2f * resources.displayMetrics.density

    /**
     * True while onDraw swaps the colours, so that the swap does not ask for another draw.
     */
    private var drawing = false

    override fun invalidate() {
        if (!drawing) super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        drawing = true
        val fillColors = textColors
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        setTextColor(strokeColor)
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        setTextColor(fillColors)
        super.onDraw(canvas)
        drawing = false
    }
}
