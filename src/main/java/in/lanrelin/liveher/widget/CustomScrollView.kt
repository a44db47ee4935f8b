/*
 * Decides on each move whether this scroll view takes a vertical drag away from its inner
 * RecyclerView, so the outer view and the inner list scroll in turn.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.lib_common.R

class CustomScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    private var mInnerRecyclerView: RecyclerView? = null
    /**
     * The y of the last ACTION_DOWN. Moves are measured from where the touch started, not from the
     * previous move.
     */
    private var mLastY = 0f

    override fun onFinishInflate() {
        super.onFinishInflate()
        mInnerRecyclerView = findViewById(R.id.mInnerRecyclerView)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val intercepted = when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mLastY = ev.y
                false
            }
            MotionEvent.ACTION_UP -> {
                false
            }
            MotionEvent.ACTION_MOVE -> {
                val down = ev.y - mLastY > 0
                val direction = if (down) -1 else 1
                if (direction < 0) {
                    // When the finger moves down, intercept only once the inner list cannot scroll
                    // further up, or when no inner list was found.
                    !(mInnerRecyclerView?.canScrollVertically(direction) ?: false)
                } else {
                    //滚动父控件，如果父控件不能再滚动，就去滚动子控件
                    this.canScrollVertically(direction)
                }
            }
            else -> {
                false
            }
        }
        // Falling back to ScrollView's own check keeps its normal drag detection.
        return intercepted || super.onInterceptTouchEvent(ev)
    }
}
