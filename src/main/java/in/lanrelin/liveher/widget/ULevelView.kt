/*
 * The user level tag: a rounded label reading "Lv.N" in white, its colour (dark enough for the text) changing every ten levels.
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
        Color.parseColor("#FF2E7D32"), Color.parseColor("#FF0277BD"), Color.parseColor("#FF3050C8"),
        Color.parseColor("#FF7B3FE4"), Color.parseColor("#FFC2185B"), Color.parseColor("#FFB35900"),
        Color.parseColor("#FFD32F2F")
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
