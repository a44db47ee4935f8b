/*
 * Hides loading when a take-mic request fails, ignoring the message.
 */
package `in`.lanrelin.liveher.live.newroom

class UpMicErrorHandler(private val hideLoading: () -> Unit) : (String) -> Unit {

    override fun invoke(msg: String) {
        hideLoading()
    }
}
