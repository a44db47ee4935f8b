/*
 * Returns a new GiftPanelIconAnimManager on each invocation; nothing is cached between calls.
 */
package `in`.lanrelin.liveher.gift_anim.dialog

import `in`.lanrelin.liveher.gift_anim.GiftPanelIconAnimManager

internal object GiftPanelDialogAnimManagerFactory : () -> GiftPanelIconAnimManager {
    override fun invoke(): GiftPanelIconAnimManager = GiftPanelIconAnimManager()
}
