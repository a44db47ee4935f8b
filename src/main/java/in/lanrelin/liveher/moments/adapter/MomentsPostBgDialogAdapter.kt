/*
 * The backgrounds a moment can be posted on, as thumbnails, with the price of the paid ones.
 */
package `in`.lanrelin.liveher.moments.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.BgData
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.databinding.ItemMomentsBgBinding
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class MomentsPostBgDialogAdapter(context: Context) : RecyclerArrayAdapter<BgData>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        object : BaseViewHolder<BgData>(parent, R.layout.item_moments_bg) {
            override fun setData(data: BgData) {
                ItemMomentsBgBinding.bind(itemView).apply {
                    imgMomentsBg.loadImage(data.preview.ifEmpty { data.url }, context) {}
                    txtMomentsBgPrice.visibility = if (data.price > 0) View.VISIBLE else View.GONE
                    txtMomentsBgPrice.text = data.price.toString()
                    // The picked background shows in its selected state.
                    root.isSelected = data.isSel
                }
            }
        }
}
