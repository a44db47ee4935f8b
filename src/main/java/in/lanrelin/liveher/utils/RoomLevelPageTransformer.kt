/*
 * Shows the room level cards as a carousel: the card in the middle is full size and the cards
 * beside it shrink and fade the further they are.
 */
package `in`.lanrelin.liveher.utils

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class RoomLevelPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val distance = abs(position).coerceAtMost(1f)
        val scale = 1f - 0.15f * distance
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = 1f - 0.4f * distance
    }
}
