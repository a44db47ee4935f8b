/*
 * Ignores its Boolean argument and asks the activity to go on mic with type 5.
 */
package `in`.lanrelin.liveher.live.newroom.act

class DominoUpMicCallback(private val activity: RoomGame2Activity):(Boolean)->Unit{
    override fun invoke(p1: Boolean) {
        activity.upMicWithPermissions(5)
    }
}
