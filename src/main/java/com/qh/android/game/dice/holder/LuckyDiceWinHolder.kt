/*
 * List holder that binds one DiceWin to the item_dice_win layout. It loads the head image with a
 * circle crop and builds the text from the name and the reward.
 */
package com.qh.android.game.dice.holder

import android.view.ViewGroup
import com.qh.android.game.dice.model.DiceWin
import com.qh.android.game.ludo.R
import com.qh.android.game.ludo.databinding.ItemDiceWinBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class LuckyDiceWinHolder(itemView: ViewGroup) :
    BaseViewHolder<DiceWin>(itemView, R.layout.item_dice_win) {

    override fun setData(data: DiceWin) {
        // Each setData call binds the itemView that is already inflated, so it creates no new
        // views.
        val binding = ItemDiceWinBinding.bind(itemView)
        binding.imgHead.loadImage(data.head, context) { circleCrop() }
        binding.txtWin.text =
            context.getString(R.string.dice_win_holder, data.name, data.reward.toString())
    }
}
