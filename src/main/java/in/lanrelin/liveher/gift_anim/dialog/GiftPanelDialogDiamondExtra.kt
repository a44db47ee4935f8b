/*
 * Intent configurer that stores the given diamond count under the "diamond" extra key.
 */
package `in`.lanrelin.liveher.gift_anim.dialog

import android.content.Intent

internal class GiftPanelDialogDiamondExtra(
    private val diamond: Int,
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("diamond", diamond)
    }
}
