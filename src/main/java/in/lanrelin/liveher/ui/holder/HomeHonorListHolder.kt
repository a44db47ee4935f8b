/*
 * Binds an honor item and picks the Arabic icon and description in right-to-left layouts and the
 * default ones otherwise. The row's selection marker shows only when the item's sel flag is set.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemHomeHonorListBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.response.HonorItem
import `in`.lanrelin.liveher.utils.NightModeUtil.getNightMode
import `in`.lanrelin.liveher.utils.SystemUtils.isRTL
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class HomeHonorListHolder(p: ViewGroup) : BaseViewHolder<HonorItem>(p,
    R.layout.item_home_honor_list) {

    override fun setData(data: HonorItem) {
        ItemHomeHonorListBinding.bind(itemView).apply {
            imgIcon.loadImage(
                if (isRTL()) data.iconAr
                else data.icon,
                context
            ) {
                // The placeholder is chosen from four drawables, one for each pair of night mode
                // and text direction.
                placeholder(
                    if (getNightMode()) {
                        if (isRTL()) {
                            R.drawable.ic_empty_ar_night
                        } else R.drawable.ic_empty_en_night
                    } else {
                        if (isRTL()) R.drawable.ic_empty_ar else R.drawable.ic_empty_en
                    }
                )
            }
            txtDesc.text = if (isRTL()) data.descAr else data.desc

            viewSel.visibility = if (data.sel) View.VISIBLE else View.GONE
        }


    }

}
