/*
 * Root of the voice room screen. A touch that starts outside the view registered as the input
 * area goes first to the outside-touch listener (the room closes its keyboard with it), then to
 * the children as usual.
 */
package `in`.lanrelin.liveher.live.newroom.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

class LiveRoomRootLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** the view whose area does not count as outside */
    var inputArea: View? = null

    var onTouchOutside: (() -> Unit)? = null

    private val rect = Rect()

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            val area = inputArea
            if (area != null && area.visibility == View.VISIBLE) {
                area.getGlobalVisibleRect(rect)
                if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    onTouchOutside?.invoke()
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
