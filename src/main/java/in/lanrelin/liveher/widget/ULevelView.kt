/*
 * The user level tag: a rounded label reading "Lv.N", its colour deepening every ten levels.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class ULevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val levelColors = intArrayOf(
        Color.parseColor("#FF7ED321"), Color.parseColor("#FF27C7F2"), Color.parseColor("#FF4A7DFF"),
        Color.parseColor("#FF9B5CFF"), Color.parseColor("#FFFF5CA8"), Color.parseColor("#FFFF8A00"),
        Color.parseColor("#FFFF3B30")
    )

    init {
        setTextColor(Color.WHITE)
        textSize = 10f
        gravity = Gravity.CENTER
        val density = resources.displayMetrics.density
        setPadding((6 * density).toInt(), 0, (6 * density).toInt(), 0)
        setLevel(0)
    }

    fun setLevel(level: Int) {
        text = "Lv.$level"
        background = GradientDrawable().apply {
            setColor(levelColors[(level / 10).coerceIn(0, levelColors.size - 1)])
            cornerRadius = 8 * resources.displayMetrics.density
        }
    }
}
