/*
 * Callback with no arguments that hides imgGaizi with INVISIBLE, so the view keeps its layout
 * space.
 */
package com.qh.android.game.dice.dialog

import android.view.View
import com.qh.android.game.ludo.databinding.DialogDiceLayoutBinding

class LuckyDiceHideGaiziAction(private val binding: DialogDiceLayoutBinding) : () -> Unit {
    override fun invoke() {
        binding.imgGaizi.visibility = View.INVISIBLE
    }
}
