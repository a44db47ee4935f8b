/*
 * Callback with no arguments that makes imgPanzi2 visible when invoked, fitting any () -> Unit
 * slot.
 */
package com.qh.android.game.dice.dialog

import android.view.View
import com.qh.android.game.ludo.databinding.DialogDiceLayoutBinding

class LuckyDiceShowPanziAction(private val binding: DialogDiceLayoutBinding) : () -> Unit {
    override fun invoke() {
        binding.imgPanzi2.visibility = View.VISIBLE
    }
}
