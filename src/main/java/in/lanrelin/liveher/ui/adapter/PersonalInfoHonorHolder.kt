/*
 * Binds one honor entry into a recycled row. Each setData call rebinds the view binding to the
 * existing item view, loads the honor icon for the current layout direction, and picks one of four
 * placeholders from night mode and layout direction. It also adds the click-scale effect to the
 * row.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemPersonalInfoHonorBinding
import `in`.lanrelin.liveher.expansion.addClickScale
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.response.HonorItem
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

@SuppressLint("CheckResult")
class PersonalInfoHonorHolder(parent: ViewGroup) :
    BaseViewHolder<HonorItem>(parent, R.layout.item_personal_info_honor) {


    override fun setData(data: HonorItem) {
        ItemPersonalInfoHonorBinding.bind(itemView).apply {
            // Right-to-left layouts show the iconAr variant, and all other layouts use icon.
            val iconUrl = if (SystemUtils.isRTL()) data.iconAr else data.icon
            imgHonor.loadImage(iconUrl, context) {
                placeholder(
                    if (NightModeUtil.getNightMode()) {
                        if (SystemUtils.isRTL()) R.drawable.personal_info_honor_placeholder_night_ar
                        else R.drawable.personal_info_honor_placeholder_night
                    } else {
                        if (SystemUtils.isRTL()) R.drawable.personal_info_honor_placeholder_ar
                        else R.drawable.personal_info_honor_placeholder
                    }
                )
            }

            // Add click animation
            root.addClickScale()
        }
    }
}
