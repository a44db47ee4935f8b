/*
 * A TextView that can blur its text, for names that must stay unreadable (an invisible visitor);
 * setBlurActive switches the blur on and off.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.graphics.BlurMaskFilter
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class BlurTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setBlurActive(active: Boolean) {
        // Mask filters are drawn only by the software pipeline.
        setLayerType(if (active) View.LAYER_TYPE_SOFTWARE else View.LAYER_TYPE_NONE, null)
        paint.maskFilter = if (active) BlurMaskFilter(textSize / 3, BlurMaskFilter.Blur.NORMAL) else null
        invalidate()
    }
}
