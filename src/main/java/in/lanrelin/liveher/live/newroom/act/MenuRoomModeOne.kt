/*
 * Menu callback that switches the room to mode 1 and ignores the selected flag.
 */
package `in`.lanrelin.liveher.live.newroom.act

internal class MenuRoomModeOne(
    private val activity: RoomGame2Activity,
) : (Boolean) -> Unit {

    override fun invoke(selected: Boolean) {
        activity.viewModel.switchRoomMode(1)
    }
}
