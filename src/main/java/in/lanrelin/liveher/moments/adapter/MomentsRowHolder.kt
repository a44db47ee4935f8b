/*
 * The plain row the moments lists share (avatar, title, subtitle, an action text and a check
 * mark): each adapter fills the parts it needs and hides the rest.
 */
package `in`.lanrelin.liveher.moments.adapter

import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.databinding.ItemMomentsRowBinding
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

internal open class MomentsRowHolder<T>(parent: ViewGroup, private val fill: (ItemMomentsRowBinding, T, MomentsRowHolder<T>) -> Unit) :
    BaseViewHolder<T>(parent, R.layout.item_moments_row) {

    override fun setData(data: T) {
        val binding = ItemMomentsRowBinding.bind(itemView)
        binding.imgRowAvatar.visibility = View.VISIBLE
        binding.txtRowSubtitle.visibility = View.GONE
        binding.txtRowAction.visibility = View.GONE
        binding.imgRowCheck.visibility = View.GONE
        fill(binding, data, this)
    }
}
