/*
 * Hands the given password and its type unchanged to the view model's setRoomPwd.
 */
package `in`.lanrelin.liveher.live.newroom.act

class RoomPwdSaver(
    private val roomActivity: RoomGame2Activity
) : Function2<String, Int, Unit> {
    override fun invoke(pwd: String, pwdType: Int) {
        roomActivity.viewModel.setRoomPwd(pwd, pwdType)
    }
}
