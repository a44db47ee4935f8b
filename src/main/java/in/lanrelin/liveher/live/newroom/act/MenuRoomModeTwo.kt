/*
 * Menu callback that switches the room to mode 2 and ignores the selected flag.
 */
package `in`.lanrelin.liveher.live.newroom.act

internal class MenuRoomModeTwo(
    private val activity: RoomGame2Activity,
) : (Boolean) -> Unit {

    override fun invoke(selected: Boolean) {
        activity.viewModel.switchRoomMode(2)
    }
}
