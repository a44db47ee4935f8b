/*
 * Sets the wheel layout root to GONE, the same body as LuckyWheelHideRoot.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import `in`.lanrelin.liveher.databinding.LuckyWheelLayoutBinding

internal val LuckyWheelHideRootAfterStop: (LuckyWheelLayoutBinding) -> Unit = {
    it.root.visibility = View.GONE
}
