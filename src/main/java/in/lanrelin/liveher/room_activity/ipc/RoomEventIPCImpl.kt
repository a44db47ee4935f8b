/*
 * The room events module's way to the app: AppApplication.initIpc sets mRoomEventIPC, and the
 * calls go to it (nothing happens while it is not set).
 */
package `in`.lanrelin.liveher.room_activity.ipc

import android.content.Context

object RoomEventIPCImpl : RoomEventIPC {

    var mRoomEventIPC: RoomEventIPC? = null

    override fun requestCalendarPermission(context: Context, granted: () -> Unit) {
        mRoomEventIPC?.requestCalendarPermission(context, granted)
    }
}
