/*
 * Resets the lucky wheel layout after a stop response by hiding the panel, showing both option
 * groups and hiding the game group, so the next opening shows options.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import `in`.lanrelin.liveher.databinding.LuckyWheelLayoutBinding

internal object StopLuckyWheelResponseAction : (LuckyWheelLayoutBinding) -> Unit {

    override fun invoke(it: LuckyWheelLayoutBinding) {
        it.apply {
            root.visibility = View.GONE
            groupRotatepanOption.visibility = View.VISIBLE
            groupRotatepanOptionTitle.visibility = View.VISIBLE
            groupRotatepanGame.visibility = View.GONE
        }
    }
}
