/*
 * What the room events module asks of the app: the calendar permission, asked through the app's
 * permission flow; granted runs once it is given.
 */
package `in`.lanrelin.liveher.room_activity.ipc

import android.content.Context

interface RoomEventIPC {
    fun requestCalendarPermission(context: Context, granted: () -> Unit)
}
