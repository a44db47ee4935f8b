/*
 * Animates the game-type arrow back to zero rotation, which undoes the -180 degree turn.
 */
package `in`.lanrelin.liveher.live.newroom.act

class GameTypeArrowDown(private val activity: YSGameRoomActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.llRoomTopviewRoot.mGameTypeArrow.animate().rotation(0f).start()
    }
}
