/*
 * Works like the other header handlers: invoking it with any ImageView opens the home page for the
 * item's aid.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.loginv2.LoginManager

class Top2HeaderClickHandler(private val item: `in`.lanrelin.liveher.model.response.ProtectItem) : (android.widget.ImageView) -> Unit {
    override fun invoke(imageView: android.widget.ImageView) {
        LoginManager.getInstance().goHomePage(item.aid)
    }
}
