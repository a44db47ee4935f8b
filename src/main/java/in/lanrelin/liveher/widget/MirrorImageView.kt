/*
 * An image view that flips itself horizontally in right-to-left layouts unless the mirror
 * attribute turns that off.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import `in`.lanrelin.liveher.lib_common.R
import `in`.lanrelin.liveher.utils.SystemUtils

class MirrorImageView : AppCompatImageView {
    private val TAG = MirrorImageView::class.java.name

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val styleableRes =
            context.obtainStyledAttributes(attrs, R.styleable.MirrorImageView)
        // Mirroring is on by default, and the value is read before the typed array is recycled. A
        // scaleX of -1 flips the drawing around the view's pivot without changing its layout size.
        val mirror: Boolean = styleableRes.getBoolean(R.styleable.MirrorImageView_mirror, true)
        styleableRes.recycle()
        if (mirror) {
            // Flip horizontally for right-to-left layouts
            if (SystemUtils.isRTL()) {
                this.scaleX = -1.0f
            }
        }


    }
}
