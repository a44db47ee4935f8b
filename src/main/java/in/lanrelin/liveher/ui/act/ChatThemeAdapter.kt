/*
 * The chat background tiles of ChatThemesActivity, one ChatThemeHolder per tile.
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.response.ChatThemeBean
import `in`.lanrelin.liveher.ui.holder.ChatThemeHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Every view type gets a ChatThemeHolder, and the RecyclerArrayAdapter base holds the data and
 * does the binding.
 */
class ChatThemeAdapter(context: Context) : RecyclerArrayAdapter<ChatThemeBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        // The base signature allows a null parent, but it is asserted non-null here; a null parent
        // would throw.
        return ChatThemeHolder(parent!!)
    }
}
