/*
 * Keeps the app alive in the foreground while the user is in a voice room, showing the room
 * notification of ServiceNotificationManager; it stops with the room.
 */
package `in`.lanrelin.liveher.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

class BrariMexService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            startForeground(NOTIFICATION_ID, ServiceNotificationManager.getNotification())
        } catch (e: Exception) {
            // Not allowed to run in the foreground now: keep running as a plain service.
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        stopForeground(true)
        ServiceNotificationManager.mNotification?.let { ServiceNotificationManager.destroy(NOTIFICATION_ID) }
        super.onDestroy()
    }

    companion object {
        const val NOTIFICATION_ID = 1001
    }
}
