/*
 * Callback with no arguments that swaps imgPanzi2 for imgPanzi. It hides the first with INVISIBLE,
 * which keeps its layout space, then shows the second.
 */
package com.qh.android.game.dice.dialog

import android.view.View
import com.qh.android.game.ludo.databinding.DialogDiceLayoutBinding

class LuckyDiceSwapPanziAction(
    private val binding: DialogDiceLayoutBinding,
    private val dialog: LuckyDiceDialog
) : () -> Unit {
    override fun invoke() {
        binding.imgPanzi2.visibility = View.INVISIBLE
        dialog.binding.imgPanzi.visibility = View.VISIBLE
    }
}
