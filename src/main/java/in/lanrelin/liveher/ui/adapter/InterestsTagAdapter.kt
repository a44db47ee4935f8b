/*
 * The interest tags on the user card of a chat, one pill per label (its icon, when it has one,
 * before the text).
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemInterestsTagBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.response.LabelItem
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * There is only one view type, so every label gets a TagHolder built on item_interests_tag.
 */
class InterestsTagAdapter(context: Context) : RecyclerArrayAdapter<LabelItem>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return TagHolder(parent!!)
    }

    class TagHolder(parent: ViewGroup) : BaseViewHolder<LabelItem>(parent, R.layout.item_interests_tag) {
        override fun setData(data: LabelItem) {
            // The binding is created again from itemView on each bind, because the holder stores
            // none.
            val binding = ItemInterestsTagBinding.bind(itemView)
            binding.txtTag.text = data.label
            // Both branches set the visibility. This way a recycled pill that showed an icon hides
            // it again when its new label has an empty icon.
            if (data.icon.isEmpty()) {
                binding.imgTag.visibility = View.GONE
            } else {
                binding.imgTag.visibility = View.VISIBLE
                // The icon is loaded without a placeholder, so the view stays blank until the load
                // finishes.
                binding.imgTag.loadImage(data.icon, context)
            }
        }
    }
}
