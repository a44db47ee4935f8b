/*
 * The VIP privilege tabs, one icon (a drawable resource id) each. selected is the tab drawn as
 * picked; a tap on another tab moves it there and hands the position to onTabClick, and the pager
 * moves it with setSelected. updateIcons swaps the icons for another VIP tier's.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class PrivilegeTabAdapter(context: Context, val onTabClick: (Int) -> Unit) : RecyclerArrayAdapter<Int>(context) {

    @JvmField
    var selected: Int = 0

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return PrivilegeItemHolder(parent!!, this)
    }

    fun setSelected(position: Int) {
        if (position == selected) return
        val last = selected
        selected = position
        notifyItemChanged(last)
        notifyItemChanged(position)
    }

    fun updateIcons(icons: List<Int>) {
        clear()
        addAll(icons)
    }
}
