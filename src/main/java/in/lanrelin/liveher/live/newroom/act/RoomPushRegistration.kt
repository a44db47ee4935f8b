/*
 * Hands the long link's lucky-gift rewards (2108) and jackpots (2234) to the room screen's
 * handleRecvMessage (RoomGiftAnimActivity) while the screen lives.
 */
package `in`.lanrelin.liveher.live.newroom.act

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import `in`.lanrelin.liveher.mars.BusinessHandler
import `in`.lanrelin.liveher.mars.MarsManagerService

private val ROOM_SCREEN_CMDIDS = intArrayOf(2108, 2234)

fun RoomBase2Activity.registerRoomPushes() {
    // The key joins the class name with this instance's hashCode, so each room screen registers
    // and later removes only its own handlers, even when another instance of the same class is
    // registered too.
    val key = javaClass.name + hashCode()
    val handler = object : BusinessHandler {
        // Forwards every push of either command to the screen's own handleRecvMessage, so the
        // handler keeps the activity reachable until it is removed.
        override fun handleRecvMessage(data: Any) = this@registerRoomPushes.handleRecvMessage(data)
    }
    // One handler object is registered under every command id with the same key.
    ROOM_SCREEN_CMDIDS.forEach { MarsManagerService.getInstance().put(it, key, handler) }
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // Removing by the same key on destroy drops both registrations, so no push reaches a
            // destroyed screen.
            ROOM_SCREEN_CMDIDS.forEach { MarsManagerService.getInstance().remove(it, key) }
        }
    })
}
