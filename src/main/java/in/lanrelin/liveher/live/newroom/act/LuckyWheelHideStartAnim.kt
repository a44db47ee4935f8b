/*
 * Hides the start animation image with GONE when called, acting on the binding it was built with.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import `in`.lanrelin.liveher.databinding.LuckyWheelLayoutBinding

internal class LuckyWheelHideStartAnim(private val rootView: LuckyWheelLayoutBinding): Function0<Unit> {
    override fun invoke() {
        rootView.imgStartAnim.visibility = View.GONE
    }
}
