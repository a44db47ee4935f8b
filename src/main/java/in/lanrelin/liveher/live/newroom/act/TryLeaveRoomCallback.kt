/*
 * Adapts a no-argument action to a Boolean callback, running ok whatever confirmed is.
 */
package `in`.lanrelin.liveher.live.newroom.act

class TryLeaveRoomCallback(private val ok:()->Unit): (Boolean) -> Unit{
    override fun invoke(confirmed: Boolean) {
        ok.invoke()
    }
}
