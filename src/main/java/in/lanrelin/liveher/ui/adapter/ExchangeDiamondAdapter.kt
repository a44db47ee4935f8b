/*
 * Lists coin-exchange items on top of RecyclerArrayAdapter. Every view type gets an
 * ExchangeDiamondHolder, so that holder does all the binding for each ExchangeCoinsBean.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup

import `in`.lanrelin.liveher.ui.holder.ExchangeDiamondHolder
import `in`.lanrelin.liveher.ui.viewmodel.ExchangeDiamondViewModel
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class ExchangeDiamondAdapter(context: Context) : RecyclerArrayAdapter<ExchangeDiamondViewModel.ExchangeCoinsBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return ExchangeDiamondHolder(parent)
    }
}
