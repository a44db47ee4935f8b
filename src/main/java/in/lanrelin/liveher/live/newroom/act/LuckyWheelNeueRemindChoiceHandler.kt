/*
 * Dialog listener for the Neue-styled join button: saves the remind choice through Rubbish, then
 * joins the game regardless of that choice.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.response.RotatePanGameResponse
import `in`.lanrelin.liveher.utils.Rubbish

internal class LuckyWheelNeueRemindChoiceHandler(
    private val activity: RoomGame2Activity,
    private val it: RotatePanGameResponse.GameData
) : Function1<Boolean, Unit> {
    override fun invoke(remind: Boolean) {
        Rubbish.setLuckWheelRemind(remind)
        activity.presenter.joinGame(it.game._id)
    }
}
