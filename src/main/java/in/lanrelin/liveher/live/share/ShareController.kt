/*
 * Shares a room (or what a subclass describes) to the targets of the share panel: other apps
 * through their share screens (WhatsApp, Snapchat, Facebook, Twitter, any app for "more"), the
 * clipboard for the link, the friends screen for friends and the system share sheet for moments. A share that
 * reached another app counts as done and calls onShareSucceed. Subclasses give the link and the
 * text of what they share.
 */
package `in`.lanrelin.liveher.live.share

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.moments.ui.RoomShareFriendsActivity
import `in`.lanrelin.liveher.model.ShareBean

abstract class ShareController {

    /** the link that opens what is shared */
    abstract fun link(data: ShareBean): String

    /** the text sent with the link */
    open fun text(context: Context, data: ShareBean): String {
        val name = data.roomName.ifEmpty { data.desc }
        return context.getString(R.string.share_room_text, name, link(data))
    }

    fun shareMore(context: Context, data: ShareBean, onShareSucceed: () -> Unit) {
        if (send(context, data, null, chooser = true)) onShareSucceed()
    }

    fun shareWhatsApp(context: Context, data: ShareBean, onShareSucceed: () -> Unit) {
        if (send(context, data, PKG_WHATSAPP)) onShareSucceed()
    }

    fun shareSnapchat(context: Context, data: ShareBean, onShareSucceed: () -> Unit) {
        if (send(context, data, PKG_SNAPCHAT)) onShareSucceed()
    }

    fun shareFaceBook(context: Context, data: ShareBean, onShareSucceed: () -> Unit) {
        if (send(context, data, PKG_FACEBOOK)) onShareSucceed()
    }

    fun shareTwitter(context: Context, data: ShareBean, onShareSucceed: () -> Unit) {
        if (send(context, data, PKG_TWITTER)) onShareSucceed()
    }

    /** Copies the link. */
    fun shareLink(context: Context, data: ShareBean) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link(data)))
        android.widget.Toast.makeText(context, R.string.share_link_copied, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** Opens the friends to send it to, as the room's online search and a topic's page do. */
    open fun shareFriend(context: Context, data: ShareBean) {
        context.startActivity(Intent(context, RoomShareFriendsActivity::class.java).putExtra("shareBean", data))
    }

    open fun shareMoment(context: Context, data: ShareBean) {
        send(context, data, null, chooser = true)
    }

    /** true when an app took the share */
    private fun send(context: Context, data: ShareBean, pkg: String?, chooser: Boolean = false): Boolean {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text(context, data))
            if (pkg != null) setPackage(pkg)
        }
        val start = if (chooser) Intent.createChooser(intent, context.getString(R.string.share_to)) else intent
        if (context !is android.app.Activity) start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(start)
            true
        } catch (e: ActivityNotFoundException) {
            android.widget.Toast.makeText(context, R.string.share_app_not_installed, android.widget.Toast.LENGTH_SHORT).show()
            false
        }
    }

    companion object {
        const val PKG_WHATSAPP = "com.whatsapp"
        const val PKG_SNAPCHAT = "com.snapchat.android"
        const val PKG_FACEBOOK = "com.facebook.katana"
        const val PKG_TWITTER = "com.twitter.android"
    }
}
