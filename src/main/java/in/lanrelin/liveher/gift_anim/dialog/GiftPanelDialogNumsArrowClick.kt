/*
 * Handles a click by starting a rotation of imgGiftpanelNumsArrow from 0 to 180 degrees, then
 * asking the dialog to show its gift-number dialog; the clicked view is unused.
 */
package `in`.lanrelin.liveher.gift_anim.dialog

import android.view.View

import `in`.lanrelin.liveher.gift_anim.databinding.DialogGiftPanelBinding
import `in`.lanrelin.liveher.utils.AnimFactroy

internal class GiftPanelDialogNumsArrowClick(
    private val binding: DialogGiftPanelBinding,
    private val dialog: GiftPanelDialog,
) : (View) -> Unit {
    override fun invoke(view: View) {
        AnimFactroy.createRotationAnim(
            binding.imgGiftpanelNumsArrow,
            300,
            0,
            0f,
            180f,
        ).start()
        dialog.showGiftNumbsDialog()
    }
}
