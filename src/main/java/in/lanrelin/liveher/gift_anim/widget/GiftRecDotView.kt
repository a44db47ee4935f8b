/*
 * A small red count, such as the number of gifts in the backpack; 99 and more show as "99+", and
 * a count of 0 hides the dot.
 */
package `in`.lanrelin.liveher.gift_anim.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GiftRecDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setNums(nums: Int) {
        text = if (nums > 99) "99+" else nums.toString()
        visibility = if (nums > 0) VISIBLE else GONE
    }
}
