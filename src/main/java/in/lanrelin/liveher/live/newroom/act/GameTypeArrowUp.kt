/*
 * Rotates the game-type arrow to -180 degrees with a view animation each time it is invoked.
 */
package `in`.lanrelin.liveher.live.newroom.act

class GameTypeArrowUp(private val activity: YSGameRoomActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.llRoomTopviewRoot.mGameTypeArrow.animate().rotation(-180f).start()
    }
}
