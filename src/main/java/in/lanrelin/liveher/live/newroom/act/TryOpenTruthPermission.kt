/*
 * Calls upMicWithPermissions(100) on every invocation, whatever the success flag holds.
 */
package `in`.lanrelin.liveher.live.newroom.act

internal class TryOpenTruthPermission(
    private val activity: RoomGame2Activity,
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        activity.upMicWithPermissions(100)
    }
}
