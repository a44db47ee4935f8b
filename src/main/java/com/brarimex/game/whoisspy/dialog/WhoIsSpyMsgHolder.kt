/*
 * Shows one plain text message per list row by putting the given string into the bound item's
 * content text view.
 */
package com.brarimex.game.whoisspy.dialog

import android.view.ViewGroup
import com.brarimex.game.databinding.ItemWhoisspyMsgBinding
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class WhoIsSpyMsgHolder(parent: ViewGroup, layoutId: Int) :
    BaseViewHolder<String>(parent, layoutId) {
    override fun setData(data: String) {
        val binding = ItemWhoisspyMsgBinding.bind(itemView)
        binding.tvContent.text = data
    }
}
