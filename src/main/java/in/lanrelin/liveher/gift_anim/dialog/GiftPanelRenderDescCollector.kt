/*
 * Forwards each Boolean a flow emits to the dialog's experience view, which re-renders its
 * description content.
 */
package `in`.lanrelin.liveher.gift_anim.dialog

import kotlinx.coroutines.flow.FlowCollector

class GiftPanelRenderDescCollector(
    private val dialog: GiftPanelDialog
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        dialog.binding.mRoomGiftPanelExperienceView.renderDescContent(value)
    }
}
