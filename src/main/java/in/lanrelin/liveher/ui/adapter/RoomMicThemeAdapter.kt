/*
 * The mic themes a room can use, one MicThemeHolder per theme.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.response.MicThemeBean
import `in`.lanrelin.liveher.ui.holder.MicThemeHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Builds one kind of row only: viewType is ignored, so every item, whatever its type, gets a
 * MicThemeHolder.
 */
class RoomMicThemeAdapter(context: Context) : RecyclerArrayAdapter<MicThemeBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        // parent is nullable in the base signature; !! throws if it is ever null.
        return MicThemeHolder(parent!!)
    }
}
