/*
 * Click handler that asks before closing the truth game. It shows a tip dialog whose close button
 * runs TruthGameCloseConfirm, so nothing is closed unless the user confirms.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog

class TruthGameCloseClick(private val activity: RoomGame2Activity):(View)->Unit{
    override fun invoke(view: View) {
        TipCommonDialog(activity, activity.getString(R.string.close_game_of_true),
            right = activity.getString(R.string.close),
            rightClick = TruthGameCloseConfirm(activity)).show()
    }
}
