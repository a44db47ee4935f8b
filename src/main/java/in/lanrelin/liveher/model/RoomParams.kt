/*
 * Asks the app to enter a room: posted on the EventBus or handed to the room entry. type and
 * enterSource say where the request came from, bundle carries extras for the room screen, and
 * callback / onEnterAfter run once the room has been entered.
 */
package `in`.lanrelin.liveher.model

import android.os.Bundle

data class RoomParams(
    val mRoomId: String,
    var bundle: Bundle = Bundle(),
    val isCreate: Boolean = false,
    val onEnterAfter: (() -> Unit)? = null
) {
    var type: Int = 0
    var enterSource: Int = 0
    var callback: (() -> Unit)? = null
    var mIsGreenChannel: Boolean = false
}
