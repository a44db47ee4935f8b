/*
 * The countries of the discover page, one DiscoverCountryHolder per country.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.CountryBean
import `in`.lanrelin.liveher.ui.holder.DiscoverCountryHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * There is only one view type, so every country gets a DiscoverCountryHolder regardless of its
 * content.
 */
class DiscoverCountryAdapter(context: Context) : RecyclerArrayAdapter<CountryBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        // A null parent makes the not-null assertion throw a NullPointerException.
        return DiscoverCountryHolder(parent!!)
    }
}
