/*
 * A RecyclerView that lets a tap on its empty area (below the last row) fall through to the
 * views behind it, while touches on rows and scrolling drags stay with the list.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class CustomTouchRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN && findChildViewUnder(e.x, e.y) == null
            && scrollState == SCROLL_STATE_IDLE
        ) {
            return false
        }
        return super.onTouchEvent(e)
    }
}
