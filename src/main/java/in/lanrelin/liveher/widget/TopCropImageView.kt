/*
 * An ImageView that scales its picture to fill the width (or height, whichever covers the view)
 * and keeps the top edge, cropping only at the bottom or the sides.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class TopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        applyTopCrop()
        return changed
    }

    private fun applyTopCrop() {
        val d = drawable ?: return
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        if (d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) return
        val scale = maxOf(viewWidth.toFloat() / d.intrinsicWidth, viewHeight.toFloat() / d.intrinsicHeight)
        val dx = (viewWidth - d.intrinsicWidth * scale) / 2f
        imageMatrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(dx, 0f)
        }
    }
}
