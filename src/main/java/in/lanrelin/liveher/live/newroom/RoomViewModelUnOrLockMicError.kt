/*
 * Handles a lock-mic error by hiding loading first, then passing the message to errorToast.
 */
package `in`.lanrelin.liveher.live.newroom

class RoomViewModelUnOrLockMicError(
    private val hideLoading: () -> Unit,
    private val viewModel: RoomViewModel
) : (String) -> Unit {
    override fun invoke(msg: String) {
        hideLoading.invoke()
        viewModel.errorToast(msg)
    }
}
