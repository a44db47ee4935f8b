/*
 * Hides the whole lucky wheel layout with GONE, so it takes no layout space.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import `in`.lanrelin.liveher.databinding.LuckyWheelLayoutBinding

internal val LuckyWheelHideRoot: (LuckyWheelLayoutBinding) -> Unit = {
    it.root.visibility = View.GONE
}
