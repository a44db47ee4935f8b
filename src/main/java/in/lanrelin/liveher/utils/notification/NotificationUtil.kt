/*
 * In-app notification banners: add shows the banner on the activity in front (one banner per
 * activity, reused), and each banner closes by itself after a few seconds; cancel stops that
 * timer while the user holds the banner and show starts it again. isOpenNoti tells whether the
 * system lets the app post notifications.
 */
package `in`.lanrelin.liveher.utils.notification

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.ActivityUtils
import `in`.lanrelin.liveher.model.YSNotificationInfo
import `in`.lanrelin.liveher.widget.YSNotifcation

class NotificationUtil private constructor() {

    private val handler = Handler(Looper.getMainLooper())
    private val banners = HashMap<String, YSNotifcation>()

    fun isOpenNoti(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun add(info: YSNotificationInfo) {
        val activity = ActivityUtils.getTopActivity() ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val tag = activity.javaClass.name
        val banner = banners.getOrPut(tag) { YSNotifcation(activity) }
        handler.removeCallbacks(banner)
        banner.add(info, activity)
        handler.postDelayed(banner, AUTO_CLOSE_MILLIS)
    }

    /**
     * Stops the auto close of the activity's banner.
     */
    fun cancel(tag: String) {
        banners[tag]?.let { handler.removeCallbacks(it) }
    }

    /**
     * Starts the auto close of the activity's banner again.
     */
    fun show(tag: String) {
        banners[tag]?.let {
            handler.removeCallbacks(it)
            handler.postDelayed(it, AUTO_CLOSE_MILLIS)
        }
    }

    /**
     * Forgets the activity's banner after it closed.
     */
    fun remove(tag: String) {
        banners.remove(tag)?.let { handler.removeCallbacks(it) }
    }

    companion object {
        private const val AUTO_CLOSE_MILLIS = 3000L
        private val INSTANCE by lazy { NotificationUtil() }

        @JvmStatic
        fun getInstance(): NotificationUtil = INSTANCE
    }
}
