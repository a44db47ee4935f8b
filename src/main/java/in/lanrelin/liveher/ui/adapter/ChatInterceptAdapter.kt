/*
 * Holds one selected value for a list of Int items; each holder gets a lambda that reads sel at
 * call time, so after setSelected refreshes the list, every row compares against the new value.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup

import `in`.lanrelin.liveher.ui.holder.ChatInterceptHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class ChatInterceptAdapter(context: Context) : RecyclerArrayAdapter<Int>(context) {

    var sel = 1
        private set
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return ChatInterceptHolder(parent) {
            sel
        }
    }

    fun setSelected(s: Int) {
        // An unchanged value returns early and skips the full rebind.
        if (sel == s) {
            return
        }
        sel = s
        notifyDataSetChanged()
    }
}
