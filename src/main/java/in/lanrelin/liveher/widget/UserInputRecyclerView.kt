/*
 * A RecyclerView whose touch handling can be switched off: with isUserInputEnabled false it
 * neither scrolls nor takes touches, so taps reach the row that holds it.
 */
package `in`.lanrelin.liveher.widget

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

    var isUserInputEnabled: Boolean = true

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean =
        isUserInputEnabled && super.onInterceptTouchEvent(e)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean = isUserInputEnabled && super.onTouchEvent(e)
}
