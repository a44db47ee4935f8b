/*
 * The countries of the phone code picker, one PhoneCodeSelHolder per country. The rows come sorted
 * by group; the first row of each group is its group header, over which CountryCodeItemDecoration
 * draws the group name.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.CountryBean
import `in`.lanrelin.liveher.ui.holder.PhoneCodeSelHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class PhoneCodeSelAdapter(context: Context) : RecyclerArrayAdapter<CountryBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return PhoneCodeSelHolder(parent!!)
    }

    /**
     * True for the first row of a group (its group name differs from the row above).
     */
    fun isGroupHeader(position: Int): Boolean {
        if (position < 0 || position >= count) return false
        if (position == 0) return true
        return getItem(position).groupName != getItem(position - 1).groupName
    }

    fun getGroupName(position: Int): String {
        if (position < 0 || position >= count) return ""
        return getItem(position).groupName ?: ""
    }
}
