/*
 * A RecyclerView that can ignore the user's touches (isUserInputEnabled false), so only the code
 * scrolls it, as the blind-box banner's endless roll does.
 */
package `in`.lanrelin.liveher.gift_anim.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class UserInputRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var isUserInputEnabled = true

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean = isUserInputEnabled && super.onInterceptTouchEvent(e)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean = isUserInputEnabled && super.onTouchEvent(e)
}
