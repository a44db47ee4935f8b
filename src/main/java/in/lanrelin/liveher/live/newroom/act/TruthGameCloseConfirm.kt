/*
 * Confirm action for closing the truth game: it ignores its flag, removes the truth icon, then
 * closes the game in the view model.
 */
package `in`.lanrelin.liveher.live.newroom.act

class TruthGameCloseConfirm(private val activity: RoomGame2Activity):(Boolean)->Unit{
    override fun invoke(checked: Boolean) {
        activity.removeTruthIcon()
        activity.mTruthGameViewModel.closeGame()
    }
}
