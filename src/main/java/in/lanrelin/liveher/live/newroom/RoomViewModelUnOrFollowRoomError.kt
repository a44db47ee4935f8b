/*
 * Handles a follow request error by hiding loading before passing the message to errorToast.
 */
package `in`.lanrelin.liveher.live.newroom

class RoomViewModelUnOrFollowRoomError(
    private val hideLoading: () -> Unit,
    private val viewModel: RoomViewModel
) : (String) -> Unit {
    override fun invoke(msg: String) {
        hideLoading.invoke()
        viewModel.errorToast(msg)
    }
}
