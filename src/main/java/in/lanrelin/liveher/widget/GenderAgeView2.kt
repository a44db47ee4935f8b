/*
 * The gender and age tag: a pill with the gender sign and the age, blue for male (gender 1) and
 * pink otherwise. An empty or "0" age shows the sign alone.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class GenderAgeView2 @JvmOverloads constructor(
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

    fun set(gender: Int, age: String?) {
        val male = gender == 1
        val sign = if (male) "\u2642" else "\u2640"
        text = if (age.isNullOrEmpty() || age == "0") sign else "$sign $age"
        background = GradientDrawable().apply {
            setColor(Color.parseColor(if (male) "#FF4FA3FF" else "#FFFF6FAE"))
            cornerRadius = 8 * resources.displayMetrics.density
        }
    }

    fun set(gender: Int, age: Int) = set(gender, age.toString())
}
