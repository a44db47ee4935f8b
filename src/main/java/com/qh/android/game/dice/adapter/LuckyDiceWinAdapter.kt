/*
 * The recent winners of the lucky dice, one LuckyDiceWinHolder each; setList replaces them.
 */
package com.qh.android.game.dice.adapter

import android.content.Context
import android.view.ViewGroup
import com.qh.android.game.dice.holder.LuckyDiceWinHolder
import com.qh.android.game.dice.model.DiceWin
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Shows the recent dice winners, with each row built by LuckyDiceWinHolder from the parent view;
 * setList drops the current rows and adds the new ones in order.
 */
class LuckyDiceWinAdapter(context: Context) : RecyclerArrayAdapter<DiceWin>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return LuckyDiceWinHolder(parent)
    }

    fun setList(list: List<DiceWin>) {
        // Clearing first makes setList a full replacement, so repeated updates never pile up
        // duplicate rows.
        clear()
        addAll(list)
    }
}
