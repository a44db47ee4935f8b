/*
 * The level bar of the room profile page: a horizontal progress bar (0 to 100) whose filled part is
 * a rounded gradient between the two colours of the room's level.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ProgressBar

class RoomLevelProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ProgressBar(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal) {

    init {
        max = 100
        setGradientColor(Color.LTGRAY, Color.GRAY)
    }

    fun setGradientColor(startColor: Int, endColor: Int) {
        val radius = 4 * resources.displayMetrics.density
        val track = GradientDrawable().apply {
            cornerRadius = radius
            setColor(0x33FFFFFF)
        }
        val fill = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor)).apply {
            cornerRadius = radius
        }
        progressDrawable = LayerDrawable(arrayOf(track, ClipDrawable(fill, Gravity.START, ClipDrawable.HORIZONTAL))).apply {
            setId(0, android.R.id.background)
            setId(1, android.R.id.progress)
        }
    }
}
