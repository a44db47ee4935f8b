/*
 * Background disc of the truth-or-dare wheel: initWheel divides it into equal sectors (at most six
 * are drawn, each angle degrees wide, starting at the top and going clockwise), coloured in turn,
 * and setSelPos highlights one sector (-1 none) once the wheel stops.
 */
package `in`.lanrelin.liveher.truthordare.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

class TruthWheelBgView(context: Context) : View(context) {

    /**
     * Width of one sector in degrees.
     */
    var angle = 360f
        private set

    private var count = 0
    private var selPos = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    fun initWheel(size: Int) {
        count = size.coerceIn(0, 6)
        angle = if (count > 0) 360f / count else 360f
        selPos = -1
        invalidate()
    }

    fun setSelPos(pos: Int) {
        selPos = pos
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count == 0) return
        val size = minOf(width, height).toFloat()
        rect.set((width - size) / 2f, (height - size) / 2f, (width + size) / 2f, (height + size) / 2f)
        for (i in 0 until count) {
            paint.color = when {
                i == selPos -> 0xFFFFD23A.toInt()
                i % 2 == 0 -> 0xFFFFFFFF.toInt()
                else -> 0xFFE4FAF3.toInt()
            }
            // Sector i starts at the top (-90 degrees) plus i sectors, matching the text placed by
            // TruthWheelView at 90 + the sector's middle angle from the constraint circle's top.
            canvas.drawArc(rect, -90f + i * angle, angle, true, paint)
        }
    }
}
