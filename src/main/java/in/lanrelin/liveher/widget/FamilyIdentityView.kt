/*
 * A small label with a family member's role: 3 the owner, 2 a vice owner, 1 an admin. Plain
 * members (any other role) get no label, so the view hides.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import `in`.lanrelin.liveher.R

class FamilyIdentityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        textSize = 10f
        setTextColor(Color.WHITE)
        val padH = (6 * resources.displayMetrics.density).toInt()
        setPadding(padH, 0, padH, 0)
    }

    fun setFamilyIdentity(role: Int) {
        val (text, color) = when (role) {
            3 -> R.string.uilists_family_role_owner to "#FFFF8A00"
            2 -> R.string.uilists_family_role_vice to "#FFFF5CA8"
            1 -> R.string.uilists_family_role_admin to "#FF4C8DFF"
            else -> {
                visibility = GONE
                return
            }
        }
        visibility = VISIBLE
        setText(text)
        background = GradientDrawable().apply {
            setColor(Color.parseColor(color))
            cornerRadius = 8 * resources.displayMetrics.density
        }
    }
}
