/*
 * Rows of the PK square, one PksqureHolder each.
 */
package com.brarimex.room_pk.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.brarimex.room_pk.R
import com.brarimex.room_pk.model.PksquareBean
import com.brarimex.room_pk.ui.holder.PksqureHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Turns each PksquareBean of the list into a row inflated from item_pk_garden and bound by
 * PksqureHolder; the adapter holds no state beyond the list it is given.
 */
class PksquareAdapter(context: Context) : RecyclerArrayAdapter<PksquareBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return PksqureHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pk_garden, parent, false))
    }
}
