/*
 * Supplies a fresh GiftPanelIconAnimManager on every call, as a no-argument function object.
 */
package `in`.lanrelin.liveher.gift_anim.dialog

import `in`.lanrelin.liveher.gift_anim.GiftPanelIconAnimManager

internal object GiftPanelDialogAnimBagManagerFactory : () -> GiftPanelIconAnimManager {
    override fun invoke(): GiftPanelIconAnimManager = GiftPanelIconAnimManager()
}
