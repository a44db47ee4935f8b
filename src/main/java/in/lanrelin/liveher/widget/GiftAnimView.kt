/*
 * The full-window layer that gift animations play in. It never takes touches, so the screen under
 * a playing animation stays usable. setVis tells it whether it belongs to a room screen (where
 * room-only effects may show) and returns itself for the animation controller.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class GiftAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Whether this layer sits on a room screen. */
    var isShowInRoom = true
        private set

    init {
        isClickable = false
        isFocusable = false
    }

    /** Whether the rich-gift indicator may show on this layer. */
    var isRichIndicatorShow = true
        private set

    /**
     * Callers name the room flag isShow or isRoom; isRichIndicatorShow false keeps the rich-gift
     * indicator off this layer.
     */
    fun setVis(
        isShow: Boolean = true,
        isRoom: Boolean = isShow,
        isRichIndicatorShow: Boolean = true
    ): GiftAnimView {
        isShowInRoom = isRoom
        this.isRichIndicatorShow = isRichIndicatorShow
        visibility = VISIBLE
        return this
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false
}
