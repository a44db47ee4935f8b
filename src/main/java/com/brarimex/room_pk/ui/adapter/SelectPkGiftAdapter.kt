/*
 * The gifts a PK can be played for, three a row: icon and name, with the chosen one marked.
 */
package com.brarimex.room_pk.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.brarimex.room_pk.R
import com.brarimex.room_pk.databinding.ItemPkSelectGiftBinding
import com.brarimex.room_pk.model.PkGiftBean
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Binds each PkGiftBean to an item_pk_select_gift row: the icon is loaded from its URL, the name
 * is shown as text, and the selection marker appears only while isSelect is true. To move the
 * mark, the caller flips isSelect and notifies the changed rows.
 */
class SelectPkGiftAdapter(context: Context) : RecyclerArrayAdapter<PkGiftBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return object : BaseViewHolder<PkGiftBean>(parent, R.layout.item_pk_select_gift) {
            override fun setData(data: PkGiftBean) {
                // The binding is rebuilt from the recycled itemView on every setData instead of
                // being kept in a field.
                val binding = ItemPkSelectGiftBinding.bind(itemView)
                binding.imgPkGiftIcon.loadImage(data.icon, itemView.context)
                binding.txtPkGiftName.text = data.name
                binding.viewPkGiftSel.visibility = if (data.isSelect) View.VISIBLE else View.GONE
            }
        }
    }
}
