/*
 * A vote row background: a pill the size of the host view, filled with backgroundColor, the left
 * mProgress share (0..1, mirrored for right-to-left layouts) filled with progressColor, and an
 * outline strokeWidth pixels wide in strokeColor. Callers set mProgress and then invalidateSelf.
 */
package `in`.lanrelin.liveher.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View

class BackgroundProgressDrawable(
    private val view: View,
    private val strokeWidth: Int,
    private val strokeColor: Int,
    private val progressColor: Int,
    private val backgroundColor: Int
) : Drawable() {

    /** Stroke in strokeColor, progress in progressColor, no background fill. */
    constructor(view: View, strokeWidth: Int, strokeColor: Int, progressColor: Int) :
            this(view, strokeWidth, strokeColor, progressColor, Color.TRANSPARENT)

    var mProgress: Float = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val clip = Path()
    private var drawAlpha = 255

    override fun draw(canvas: Canvas) {
        val b = bounds
        if (b.isEmpty) return
        val half = strokeWidth / 2f
        rect.set(b.left + half, b.top + half, b.right - half, b.bottom - half)
        val radius = rect.height() / 2f

        paint.style = Paint.Style.FILL
        setPaintColor(backgroundColor)
        canvas.drawRoundRect(rect, radius, radius, paint)

        val progress = mProgress.coerceIn(0f, 1f)
        if (progress > 0f) {
            clip.reset()
            clip.addRoundRect(rect, radius, radius, Path.Direction.CW)
            canvas.save()
            canvas.clipPath(clip)
            setPaintColor(progressColor)
            val width = rect.width() * progress
            if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                canvas.drawRect(rect.right - width, rect.top, rect.right, rect.bottom, paint)
            } else {
                canvas.drawRect(rect.left, rect.top, rect.left + width, rect.bottom, paint)
            }
            canvas.restore()
        }

        if (strokeWidth > 0) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth.toFloat()
            setPaintColor(strokeColor)
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
    }

    private fun setPaintColor(color: Int) {
        paint.color = color
        paint.alpha = Color.alpha(color) * drawAlpha / 255
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
