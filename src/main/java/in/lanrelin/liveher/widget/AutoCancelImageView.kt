/*
 * An ImageView for short-lived flying effects: when it leaves the window it cancels its running
 * animations and clears its image, so nothing keeps drawing or holding a bitmap for a view that is
 * gone.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class AutoCancelImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onDetachedFromWindow() {
        animate().cancel()
        clearAnimation()
        (drawable as? android.graphics.drawable.Animatable)?.stop()
        super.onDetachedFromWindow()
        setImageDrawable(null)
    }
}
