/*
 * The level chat bubbles, one LevelChatBubbleHolder per bubble.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.response.LevelChatBabbleBean
import `in`.lanrelin.liveher.ui.holder.LevelChatBubbleHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Keeps its LevelChatBabbleBean rows in the RecyclerArrayAdapter base list; this class only
 * decides which holder draws a row.
 */
class LevelChatBubbleAdapter(context: Context) : RecyclerArrayAdapter<LevelChatBabbleBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        // Every row gets the same holder whatever viewType is; a null parent makes !! throw a
        // NullPointerException.
        return LevelChatBubbleHolder(parent!!)
    }
}
