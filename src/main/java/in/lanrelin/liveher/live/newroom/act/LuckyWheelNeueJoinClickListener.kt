/*
 * Follows the same join flow as LuckyWheelJoinClickListener, but for a HelveticaNeueBoldTextView
 * and with no creator branch. Free games (join_beans 0) or a stored remind flag join at once.
 * Otherwise a cost dialog is shown, and LuckyWheelNeueRemindChoiceHandler completes the join.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.model.response.RotatePanGameResponse
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.widget.HelveticaNeueBoldTextView
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog

import java.util.Locale

internal class LuckyWheelNeueJoinClickListener(
    private val it: RotatePanGameResponse.GameData,
    private val activity: RoomGame2Activity
) : Function1<HelveticaNeueBoldTextView, Unit> {
    override fun invoke(view: HelveticaNeueBoldTextView) {
        if (it.game.join_beans == 0) {
            activity.presenter.joinGame(it.game._id)
        } else {
            // isLuckWheelRemind takes no game id, so a stored flag skips the prompt for any paid
            // game.
            if (Rubbish.isLuckWheelRemind()) {
                activity.presenter.joinGame(it.game._id)
            } else {
                TipCommonDialog(
                    activity,
                    title = activity.getString(R.string.ease_wt),
                    message = String.format(
                        Locale.US,
                        view.resources.getString(R.string.room_game_rp_join_tip),
                        it.game.join_beans
                    ),
                    cancelButtonText = activity.getString(R.string.ease_cancel),
                    confirmButtonText = activity.getString(R.string.room_game_join),
                    listener = LuckyWheelNeueRemindChoiceHandler(activity, it)
                ).show()
            }
        }
    }
}
