/*
 * Ignores its Boolean argument and calls upMicWithPermissions with onWhichMic set to 8.
 */
package `in`.lanrelin.liveher.live.newroom.act

class JackarooUpMicCallback(
    private val roomActivity: RoomGame2Activity,
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        roomActivity.upMicWithPermissions(onWhichMic = 8)
    }
}
