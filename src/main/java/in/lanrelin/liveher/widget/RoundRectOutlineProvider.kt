/*
 * Outline provider that clips a view to a rounded rectangle of the given corner radius (pixels).
 */
package `in`.lanrelin.liveher.widget

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundRectOutlineProvider(private val radius: Int) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
    }
}
