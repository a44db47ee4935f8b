/*
 * The "today" page of the badge wall: the badge series of badge_type 2, each shown by its current
 * badge (Badge2Holder). A tap shows the current badge's description.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.model.Badge2Info
import `in`.lanrelin.liveher.model.Badge3Response
import `in`.lanrelin.liveher.ui.holder.Badge2Holder
import `in`.lanrelin.liveher.widget.dialog.BadgeDescDialog
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Fills in the three hooks of BadgeWallPageFragment: an inline adapter, the rows taken from a
 * reply, and the tap action. Loading, paging and hints come from the base.
 */
class Badge2Fragment : BadgeWallPageFragment<Badge2Info>() {

    companion object {
        /**
         * Stores the type under badge_type, which badgeType reads back, falling back to 1 if the
         * argument is missing.
         */
        fun newInstanse(type: Int): Badge2Fragment = Badge2Fragment().apply {
            arguments = Bundle().apply { putInt("badge_type", type) }
        }
    }

    override fun createAdapter(): RecyclerArrayAdapter<Badge2Info> =
        object : RecyclerArrayAdapter<Badge2Info>(requireContext()) {
            override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
                Badge2Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_badge_layout, parent, false))
        }

    /**
     * onFirstPage is not overridden, so no FetchBadgeEvent is posted from this page.
     */
    override fun rowsOf(result: Badge3Response) = result.data.series_list

    override fun onBadgeClick(item: Badge2Info) {
        // The dialog gets c_badge, the series' current badge, not the Badge2Info row itself.
        BadgeDescDialog(requireContext(), item.c_badge).show()
    }
}
