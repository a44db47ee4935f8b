/*
 * Callback with no arguments that makes imgGaizi visible. LuckyDiceHideGaiziAction hides the same
 * view again.
 */
package com.qh.android.game.dice.dialog

import android.view.View
import com.qh.android.game.ludo.databinding.DialogDiceLayoutBinding

class LuckyDiceShowGaiziAction(private val binding: DialogDiceLayoutBinding) : () -> Unit {
    override fun invoke() {
        binding.imgGaizi.visibility = View.VISIBLE
    }
}
