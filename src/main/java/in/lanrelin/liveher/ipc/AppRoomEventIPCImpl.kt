/*
 * The app module's side of the room-activity module's RoomEventIPC: the calendar permission is
 * asked through the app's permission flow, and granted runs once both calendar permissions are
 * held (at once when they already are).
 */
package `in`.lanrelin.liveher.ipc

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PermissionUtils
import `in`.lanrelin.liveher.room_activity.ipc.RoomEventIPC

class AppRoomEventIPCImpl : RoomEventIPC {

    override fun requestCalendarPermission(context: Context, granted: () -> Unit) {
        val calendar = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        if (calendar.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            granted()
            return
        }
        PermissionUtils.permission(*calendar)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    granted()
                }

                override fun onDenied() {}
            })
            .request()
    }
}
