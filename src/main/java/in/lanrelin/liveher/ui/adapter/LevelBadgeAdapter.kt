/*
 * The level badges of the level badge page, one LevelBadgeHolder per badge.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.BadgeResponse
import `in`.lanrelin.liveher.ui.holder.LevelBadgeHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Keeps its rows of BadgeResponse.BadgeBean in the list held by RecyclerArrayAdapter; the context
 * only goes to that base class.
 */
class LevelBadgeAdapter(context: Context) : RecyclerArrayAdapter<BadgeResponse.BadgeBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        // viewType is ignored, so every row gets the same holder; !! throws a NullPointerException
        // if a null parent is passed.
        return LevelBadgeHolder(parent!!)
    }
}
