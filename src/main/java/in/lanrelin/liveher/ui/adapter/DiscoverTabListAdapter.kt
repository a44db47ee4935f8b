/*
 * The country tabs of the discover page, one CountryFlagsHolder per tab; the selected tab is drawn
 * highlighted. A tab whose countryCode is the "mine" label stands for the user's own list.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.ui.holder.CountryFlagsHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class DiscoverTabListAdapter(context: Context) : RecyclerArrayAdapter<DiscoverTabListAdapter.DiscoverTabBean>(context) {

    data class DiscoverTabBean(
        val countryCode: String = "",
        val tabName: String = "",
        var isSelected: Boolean = false
    )

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return CountryFlagsHolder(parent!!)
    }

    /**
     * Marks the tab at position as the only selected one.
     */
    fun select(position: Int) {
        allData.forEachIndexed { index, bean -> bean.isSelected = index == position }
        notifyDataSetChanged()
    }
}
