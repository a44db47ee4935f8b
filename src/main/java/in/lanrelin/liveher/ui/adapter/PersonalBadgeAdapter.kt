/*
 * Rows of a person's badges of one type, each a BadgeViewHolder. A BadgeBean is a gained badge
 * with the badges of its series; toBadgeInfo turns it into the Badge2Info the badge detail screen
 * reads. setData replaces the rows.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.databinding.LayoutBadgeListItemBinding
import `in`.lanrelin.liveher.model.Badge2Info
import `in`.lanrelin.liveher.model.BadgeResponse
import `in`.lanrelin.liveher.ui.holder.BadgeViewHolder

class PersonalBadgeAdapter : RecyclerView.Adapter<BadgeViewHolder>() {

    val list = mutableListOf<BadgeBean>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<BadgeBean>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        return BadgeViewHolder(LayoutBadgeListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * One gained badge; gainTime is in seconds.
     */
    data class Badge(
        val badge_id: Int = 0,
        val name: String = "",
        val desc: String = "",
        val icon: String = "",
        val smallIcon: String = "",
        val svga_icon: String = "",
        val status: Int = 0,
        val gainTime: Long = 0
    ) {
        fun toBadgeBean() = BadgeResponse.BadgeBean().also {
            it.badge_id = badge_id
            it.name = name
            it.desc = desc
            it.icon = icon
            it.smallIcon = smallIcon
            it.svga_icon = svga_icon
            it.status = status
        }
    }

    /**
     * A badge row: the badge and the other badges of its series, if any.
     */
    data class BadgeBean(
        val badge: Badge = Badge(),
        val subBadgeList: List<Badge> = emptyList()
    ) {
        fun toBadgeInfo() = Badge2Info(
            badge.toBadgeBean(),
            subBadgeList.map { it.toBadgeBean() }.toMutableList()
        )
    }
}
