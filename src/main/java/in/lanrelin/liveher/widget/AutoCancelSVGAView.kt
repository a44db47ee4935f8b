/*
 * An SVGAImageView that stops its animation and drops the frames when it leaves the window, so an
 * effect started on a screen never keeps running after the screen is gone.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import com.opensource.svgaplayer.SVGAImageView

class AutoCancelSVGAView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr) {

    override fun onDetachedFromWindow() {
        stopAnimation(true)
        super.onDetachedFromWindow()
    }
}
