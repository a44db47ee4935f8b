/*
 * The users the viewer has blocked, one row each: head, name and the age/gender line; tapping a
 * row (handled by the page) offers to remove the block.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemUilistsRowBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.BlackListBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * All rows use one view type, so every blocked user gets a BlackListHolder built on the shared
 * item_uilists_row layout.
 */
class BlackListAdapter(context: Context) : RecyclerArrayAdapter<BlackListBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        // The not-null assertion throws a NullPointerException if the list ever passes a null
        // parent.
        return BlackListHolder(parent!!)
    }

    class BlackListHolder(parent: ViewGroup) : BaseViewHolder<BlackListBean>(parent, R.layout.item_uilists_row) {
        override fun setData(data: BlackListBean) {
            // The holder keeps no binding field, so the row layout is bound again from itemView on
            // every setData.
            val binding = ItemUilistsRowBinding.bind(itemView)
            // The shared row layout has a rank column, which is hidden here.
            binding.txtRowIndex.visibility = View.GONE
            binding.imgRowHead.loadImage(data.head, context) {
                circleCrop()
                placeholder(R.drawable.uilists_default_head)
            }
            binding.txtRowTitle.text = data.name
            // Only a gender of 1 picks the male string. Any other value, such as 0 or 2, falls to
            // the female one, and both are formatted with data.age.
            binding.txtRowSub.text = context.getString(
                if (data.gender == 1) R.string.uilists_gender_male_age else R.string.uilists_gender_female_age,
                data.age
            )
            // The end label is fixed text, and this holder sets no click listener for it.
            binding.txtRowEnd.setText(R.string.remove_blacklist)
        }
    }
}
