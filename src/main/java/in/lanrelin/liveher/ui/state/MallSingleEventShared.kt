/*
 * One-shot events of the mall screens: a failed request with its message and HTTP or server code.
 */
package `in`.lanrelin.liveher.ui.state

sealed class MallSingleEventShared {
    data class OnError(val msg: String, val code: Int) : MallSingleEventShared()
}
