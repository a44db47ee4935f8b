/*
 * Dialog listener for a paid lucky-wheel join: stores the user's remind choice, then joins the
 * game whatever that choice was.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.response.RotatePanGameResponse
import `in`.lanrelin.liveher.utils.Rubbish

internal class LuckyWheelRemindChoiceHandler(
    private val activity: RoomGame2Activity,
    private val it: RotatePanGameResponse.GameData
) : Function1<Boolean, Unit> {
    override fun invoke(remind: Boolean) {
        Rubbish.setLuckWheelRemind(remind)
        activity.presenter.joinGame(it.game._id)
    }
}
