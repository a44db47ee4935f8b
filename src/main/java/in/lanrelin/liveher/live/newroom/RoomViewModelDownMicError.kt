/*
 * Failure callback that only hides the loading indicator and ignores the message.
 */
package `in`.lanrelin.liveher.live.newroom

class RoomViewModelDownMicError(
    private val hideLoading: () -> Unit,

    ) : (String) -> Unit {
    override fun invoke(msg: String) {
        hideLoading()
    }
}
