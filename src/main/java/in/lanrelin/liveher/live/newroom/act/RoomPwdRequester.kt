/*
 * Asks the activity's view model for the room password via getRoomPwd.
 */
package `in`.lanrelin.liveher.live.newroom.act

class RoomPwdRequester(
    private val roomActivity: RoomGame2Activity
) : Function0<Unit> {
    override fun invoke() {
        roomActivity.viewModel.getRoomPwd()
    }
}
