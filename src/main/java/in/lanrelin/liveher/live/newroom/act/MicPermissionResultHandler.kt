/*
 * Receives the mic-invite dialog's Boolean result, ignores it, and always calls
 * upMicWithPermissions(3).
 */
package `in`.lanrelin.liveher.live.newroom.act

internal class MicPermissionResultHandler(
    private val activity: RoomGame2Activity
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        activity.upMicWithPermissions(3)
    }
}
