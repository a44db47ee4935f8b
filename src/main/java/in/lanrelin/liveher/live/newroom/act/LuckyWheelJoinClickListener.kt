/*
 * Handles a tap on the lucky-wheel button. A creator starts the game through the presenter once
 * enough players have joined. Other users join directly when joining is free or the stored remind
 * flag is set. Otherwise they see a cost dialog whose listener, LuckyWheelRemindChoiceHandler,
 * saves the flag and then joins.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.model.response.RotatePanGameResponse
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.HelveticaMediumTextView
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog

import java.util.Locale

internal class LuckyWheelJoinClickListener(
    private val isCreator: Boolean,
    private val it: RotatePanGameResponse.GameData,
    private val activity: RoomGame2Activity
) : Function1<HelveticaMediumTextView, Unit> {
    override fun invoke(view: HelveticaMediumTextView) {
        if (isCreator) {
            // The creator may only start once at least two players have joined
            if (it.game.players.size >= 2) {
                activity.presenter.startGame(it.game._id)
            } else {
                ToastUtil.showShortToast(R.string.room_game_start_tip)
            }
        } else if (it.game.join_beans == 0) {
            activity.presenter.joinGame(it.game._id)
        } else {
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
                    listener = LuckyWheelRemindChoiceHandler(activity, it)
                ).show()
            }
        }
    }
}
