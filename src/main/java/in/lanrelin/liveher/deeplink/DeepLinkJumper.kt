/*
 * Opens what a link names: a room, a game room, a profile, a family, the wallet, the VIP page or
 * a web page of the app. Unknown targets open nothing.
 */
package `in`.lanrelin.liveher.deeplink

import android.app.Activity
import `in`.lanrelin.liveher.InAppStart
import `in`.lanrelin.liveher.loginv2.LoginManager

object DeepLinkJumper {

    @JvmStatic
    fun jump(activity: Activity, event: DeepLinkJumpEvent) {
        val p = event.params
        val manager = LoginManager.getInstance()
        when (event.target) {
            "room" -> p["roomId"]?.takeIf { it.isNotEmpty() }?.let { manager.goRoom(activity, it) }
            "gameRoom" -> p["roomId"]?.takeIf { it.isNotEmpty() }?.let { manager.goGameRoom(it) }
            "user", "profile" -> p["aid"]?.takeIf { it.isNotEmpty() }?.let { manager.goHomePage(activity, it) }
            "family" -> p["familyRid"]?.let { manager.goFamilyHome(it) }
            "wallet" -> manager.goWallet(activity)
            "vip" -> manager.goMyVIP(activity)
            "web" -> p["url"]?.takeIf { it.isNotEmpty() }?.let { url ->
                InAppStart.getInstance().startAct(activity, "in.lanrelin.liveher.ui.act.WebActivity") { putExtra("url", url) }
            }
        }
    }
}
