/*
 * Recalculates the dialog's experience on every emitted Int and ignores the value itself.
 */
package `in`.lanrelin.liveher.gift_anim.dialog

import kotlinx.coroutines.flow.FlowCollector

class GiftPanelExperienceCollector(
    private val dialog: GiftPanelDialog
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        dialog.calculationExperience()
    }
}
