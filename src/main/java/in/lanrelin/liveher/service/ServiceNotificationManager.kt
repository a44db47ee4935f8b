/*
 * Builds and caches one minimum-priority notification whose tap opens YSRoomActivity.
 * getNotification builds it on first use through newNotificationInstance, which also fetches the
 * NotificationManager and, on Android O and later, registers the channel. destroy cancels a shown
 * notification by id and clears the cache, so the next getNotification rebuilds it.
 */
package `in`.lanrelin.liveher.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.live.newroom.act.YSRoomActivity

object ServiceNotificationManager {

    lateinit var mNotificationManager: NotificationManager
    var mNotification: Notification? = null

    lateinit var channelId: String
    var mChannelName = "Room"

    /**
     * Gives channelId a value before any build, so the builder below has one on versions older
     * than O, where no channel is created.
     */
    init {
        channelId = ""
    }

    fun newNotificationInstance() {
        val context: Context = CommonApplication.getInstance()

        mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            channelId = "BrariMex.in.lanrelin.liveher"

            //重要级别设为无
            val notificationChannel = NotificationChannel(channelId, mChannelName, NotificationManager.IMPORTANCE_NONE)


            mNotificationManager.createNotificationChannel(notificationChannel)
        }

        val builder = NotificationCompat.Builder(context, channelId)

        builder.apply {
            setAutoCancel(false)
            setSmallIcon(R.drawable.notification_small_icon)
            setShowWhen(false)
            setContentText(context.getString(R.string.service_text))
            setContentIntent(
                PendingIntent.getActivity(
                    context, 10,
                    Intent(context, YSRoomActivity::class.java),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                )

            )
            priority = NotificationCompat.PRIORITY_MIN
        }


        mNotification = builder.build()
    }

    /**
     * Needs mNotificationManager to be set, which happens only in newNotificationInstance, so
     * getNotification must have run first.
     */
    fun destroy(mNotificationID: Int) {
        //停止显示通知
        mNotificationManager.cancel(mNotificationID)
        mNotification = null
    }

    fun getNotification(): Notification {
        if (mNotification == null) {
            newNotificationInstance()
        }
        return mNotification!!
    }
}
