/*
 * The content area of the voice room above the background: seats, public screen and the gift
 * animations, which are drawn into it. It can be told to let touches through while an animation
 * covers it.
 */
package `in`.lanrelin.liveher.live.newroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

class RoomContentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** false while touches must not reach the room (e.g. a full screen animation runs) */
    var isTouchEnabled: Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isTouchEnabled) return true
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isTouchEnabled) return true
        return super.onTouchEvent(event)
    }
}
