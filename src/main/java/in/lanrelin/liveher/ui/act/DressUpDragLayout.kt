/*
 * The dress-up panel of the profile: a frame the user drags up to see the profile's decorations,
 * never higher than maxDragHeight, and which settles back when released.
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class DressUpDragLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var maxDragHeight = 0
    private var downY = 0f

    fun setMaxDragHeight(height: Int) {
        maxDragHeight = height
        if (-translationY > maxDragHeight) translationY = -maxDragHeight.toFloat()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.rawY
            MotionEvent.ACTION_MOVE -> {
                val dy = (event.rawY - downY).coerceIn(-maxDragHeight.toFloat(), 0f)
                translationY = dy
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> animate().translationY(0f).setDuration(200).start()
        }
        return true
    }
}
