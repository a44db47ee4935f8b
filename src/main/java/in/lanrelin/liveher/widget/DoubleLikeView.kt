/*
 * Container of a moment card that reacts to a double tap: a heart pops up where the finger was
 * and floats away, and the double-tap listener (if any) is told so the host can like the moment.
 * Single taps and other touches go to the children as usual.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView

class DoubleLikeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onDoubleTap: (() -> Unit)? = null

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            showHeart(e.x, e.y)
            onDoubleTap?.invoke()
            return true
        }
    })

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        detector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    private fun showHeart(x: Float, y: Float) {
        val heart = TextView(context).apply {
            text = "\u2764"
            textSize = 48f
            setTextColor(Color.parseColor("#FFFF3B5C"))
        }
        addView(heart, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        heart.measure(0, 0)
        heart.x = x - heart.measuredWidth / 2f
        heart.y = y - heart.measuredHeight / 2f
        heart.scaleX = 0.3f
        heart.scaleY = 0.3f
        heart.animate().scaleX(1.2f).scaleY(1.2f).setDuration(200L).withEndAction {
            heart.animate().translationYBy(-120f).alpha(0f).setDuration(500L).withEndAction {
                removeView(heart)
            }.start()
        }.start()
    }
}
