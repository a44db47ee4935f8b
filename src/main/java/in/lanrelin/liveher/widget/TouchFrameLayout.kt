/*
 * ConstraintLayout that calls onTouchCallback whenever a touch starts anywhere inside it, before
 * normal dispatch.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class TouchFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onTouchCallback: (() -> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Fires on ACTION_DOWN only. The event still goes to the children unchanged, so
                // the callback never consumes it.
                onTouchCallback?.invoke()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
