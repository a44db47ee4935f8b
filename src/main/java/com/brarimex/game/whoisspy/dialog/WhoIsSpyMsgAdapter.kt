/*
 * The game messages shown beside the Who is the Spy game, one text per row. At most maxItemCount
 * messages are kept; adding beyond it drops the oldest ones first.
 */
package com.brarimex.game.whoisspy.dialog

import android.content.Context
import android.view.ViewGroup
import com.brarimex.game.R
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class WhoIsSpyMsgAdapter(context: Context) : RecyclerArrayAdapter<String>(context) {

    /**
     * 0 or less keeps every message.
     */
    @set:JvmName("assignMaxItemCount")
    var maxItemCount = 0

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return WhoIsSpyMsgHolder(parent, R.layout.item_whoisspy_msg)
    }

    override fun add(`object`: String) {
        super.add(`object`)
        if (maxItemCount > 0) {
            while (count > maxItemCount) {
                remove(0)
            }
        }
    }
}
