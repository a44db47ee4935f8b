/*
 * Confirm action that requests a mic seat via upMicWithPermissions and ignores its Boolean.
 */
package `in`.lanrelin.liveher.live.newroom.act

class WhoIsSpyUpMicCallback(private val activity: RoomGame2Activity) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        activity.upMicWithPermissions(99990)
    }
}
