/*
 * Avatar click handler that opens the home page for the item's aid through LoginManager; the
 * clicked ImageView is not read.
 */
package `in`.lanrelin.liveher.ui.act

import android.widget.ImageView

import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.ProtectItem

/** Handles header avatar click to open the item's home page */
class Top1HeaderClickHandler(private val item: ProtectItem) : (ImageView) -> Unit {
    override fun invoke(imageView: ImageView) {
        LoginManager.getInstance().goHomePage(item.aid)
    }
}
