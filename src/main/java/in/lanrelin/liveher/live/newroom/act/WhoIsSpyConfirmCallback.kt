/*
 * The user agreed to take a mic for the "who is the spy" game: the mic is taken for the game once
 * the microphone permission is granted.
 */
package `in`.lanrelin.liveher.live.newroom.act

class WhoIsSpyConfirmCallback(private val activity: RoomGame2Activity) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        activity.upMicWithPermissions(10)
    }
}
