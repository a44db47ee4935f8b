/*
 * Function object for the header avatar: each invoke calls LoginManager's goHomePage with the aid
 * of the item captured at construction.
 */
package `in`.lanrelin.liveher.ui.act

import android.widget.ImageView

import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.ProtectItem

/** Handles header avatar click to open the item's home page */
class Top3HeaderClickHandler(private val item: ProtectItem) : (ImageView) -> Unit {
    override fun invoke(imageView: ImageView) {
        LoginManager.getInstance().goHomePage(item.aid)
    }
}
