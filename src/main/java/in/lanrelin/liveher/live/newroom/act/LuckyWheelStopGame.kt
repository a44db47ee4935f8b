/*
 * Asks the presenter to stop the current wheel game by its id; the success flag is ignored, so
 * this runs on either result.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.response.RotatePanGameResponse

internal class LuckyWheelStopGame(
    private val activity: RoomGame2Activity ,
    private val data: RotatePanGameResponse.GameData
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.presenter.stopGame(data.game._id)
    }
}
