/*
 * Takes no arguments and calls upMicWithPermissions with onWhichMic set to 2.
 */
package `in`.lanrelin.liveher.live.newroom.act

class LudoUpMicCallback(
    private val roomActivity: RoomGame2Activity
) : Function0<Unit> {

    override fun invoke() {
        roomActivity.upMicWithPermissions(onWhichMic = 2)
    }
}
