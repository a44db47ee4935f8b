/*
 * The small tag showing a user's role in a room: owner, vice owner, admin, member or visitor,
 * each with its own label and colour. Visitors show no tag.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import `in`.lanrelin.liveher.R

class RoomRoleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setTextColor(Color.WHITE)
        textSize = 10f
        gravity = Gravity.CENTER
        val density = resources.displayMetrics.density
        setPadding((6 * density).toInt(), 0, (6 * density).toInt(), 0)
    }

    private fun show(labelRes: Int, color: String) {
        visibility = VISIBLE
        setText(labelRes)
        background = GradientDrawable().apply {
            setColor(Color.parseColor(color))
            cornerRadius = 8 * resources.displayMetrics.density
        }
    }

    fun owner() = show(R.string.widgets_role_owner, "#FFFF8A00")

    fun vice() = show(R.string.widgets_role_vice, "#FFFF5CA8")

    fun admin() = show(R.string.widgets_role_admin, "#FF4A7DFF")

    fun member() = show(R.string.widgets_role_member, "#FF27C7F2")

    fun visitor() {
        visibility = GONE
    }
}
