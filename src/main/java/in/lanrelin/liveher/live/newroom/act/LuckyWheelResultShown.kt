/*
 * Shows the lucky wheel panel again and refreshes it through updateLuckyWhell with a newly
 * constructed default GameData.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import `in`.lanrelin.liveher.databinding.LuckyWheelLayoutBinding
import `in`.lanrelin.liveher.model.response.RotatePanGameResponse

internal class LuckyWheelResultShown(
    private val activity: RoomGame2Activity,
) : (LuckyWheelLayoutBinding) -> Unit {

    override fun invoke(it: LuckyWheelLayoutBinding) {
        it.root.visibility = View.VISIBLE
        activity.updateLuckyWhell(RotatePanGameResponse.GameData())
    }
}
