/*
 * Click callback for the stroke text view that hides the dice-hand image, then asks the dialog's
 * view model to tap using the dialog's fee and roomId.
 */
package com.qh.android.game.dice.dialog

import android.view.View
import com.qh.android.game.dice.widget.LucyDiceStokeTextView
import com.qh.android.game.ludo.databinding.DialogDiceLayoutBinding

class LuckyDiceTapClickAction(
    private val binding: DialogDiceLayoutBinding,
    private val dialog: LuckyDiceDialog
) : (LucyDiceStokeTextView) -> Unit {
    override fun invoke(view: LucyDiceStokeTextView) {
        binding.imgDiceHand.visibility = View.GONE
        dialog.mViewModel.tap(dialog.fee, dialog.roomId)
    }
}
