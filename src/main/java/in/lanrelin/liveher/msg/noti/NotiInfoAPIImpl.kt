/*
 * One notification to post: the push or chat message it came from, turned into the id, texts and
 * the launch intent of a system notification. Tapping it starts the app from the splash screen
 * with the page to open as FCMController reads it (actionType, actionConfig).
 */
package `in`.lanrelin.liveher.msg.noti

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import `in`.lanrelin.liveher.controller.FCMController
import `in`.lanrelin.liveher.model.NotificationInfo
import `in`.lanrelin.liveher.utils.GsonUtil

class NotiInfoAPIImpl(val context: Context, val info: NotificationInfo) {

    /**
     * The push type as a number (1002 is a chat message), -1 when it has none.
     */
    val type: Int get() = info.t.toIntOrNull() ?: -1

    /**
     * Messages of one chat partner share one notification; other pushes get one per type.
     */
    val notificationId: Int
        get() = info.custom?.aid?.takeIf { it.isNotEmpty() && type == CHAT_TYPE }?.hashCode() ?: type

    val title: String get() = info.title

    val body: String get() = info.body

    /**
     * The chat partner, or "" for other pushes.
     */
    val fromAid: String get() = info.custom?.aid ?: ""

    fun contentIntent(): PendingIntent {
        val intent = Intent().setClassName(context, SPLASH).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // FCMController.parse reads the target as actionType and actionConfig: a chat opens
            // the chat with its sender (15), a room push the room (10), a page push the page (11).
            val custom = info.custom
            val action = when {
                custom == null -> ""
                this@NotiInfoAPIImpl.type == CHAT_TYPE && !custom.aid.isNullOrEmpty() -> "15"
                !custom.roomId.isNullOrEmpty() -> "10"
                !custom.url.isNullOrEmpty() -> "11"
                else -> ""
            }
            val value = when (action) { "15" -> custom?.aid; "10" -> custom?.roomId; else -> custom?.url }
            putExtra("actionType", action)
            putExtra("actionConfig", GsonUtil.toJson(FCMController.ActionConfig(value ?: "", custom?.head ?: "")))
            putExtra("fcm_type", info.t)
            putExtra("fcm_title", info.title)
        }
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else 0)
        return PendingIntent.getActivity(context, notificationId, intent, flags)
    }

    companion object {
        const val CHAT_TYPE = 1002
        private const val SPLASH = "in.lanrelin.liveher.SplashActivity"
    }
}
