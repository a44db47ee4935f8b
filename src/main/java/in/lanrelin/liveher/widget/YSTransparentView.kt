/*
 * A FrameLayout that can fade out the top of its children: with setOpenGradient(true) the top
 * fadeHeight pixels go from transparent to opaque, so rows scrolling up under the edge dissolve
 * instead of being cut. With the gradient off it draws like a plain FrameLayout.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

open class YSTransparentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var openGradient = false
    var fadeHeight: Int = (resources.displayMetrics.density * 40).toInt()

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    fun setOpenGradient(open: Boolean) {
        if (openGradient == open) return
        openGradient = open
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (!openGradient || width == 0 || height == 0) {
            super.dispatchDraw(canvas)
            return
        }
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        maskPaint.shader = LinearGradient(
            0f, 0f, 0f, fadeHeight.toFloat(),
            Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP
        )
        canvas.drawRect(0f, 0f, width.toFloat(), fadeHeight.toFloat(), maskPaint)
        canvas.restoreToCount(layer)
    }
}
