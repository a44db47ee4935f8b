/*
 * Fills a discover country row with the localized country name and the flag image loaded from the
 * country code.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemDiscoverCountryListBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadNationalFlag2
import `in`.lanrelin.liveher.model.CountryBean
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class DiscoverCountryHolder(p: ViewGroup) : BaseViewHolder<CountryBean>(p, R.layout.item_discover_country_list) {

    @SuppressLint("CheckResult")
    override fun setData(bean: CountryBean) {
        with(ItemDiscoverCountryListBinding.bind(itemView)){
            // nameAr is used under a right-to-left layout; otherwise countryName is used.
            txtName.text=if (SystemUtils.isRTL()) bean.countryNameAr else  bean.countryName
            // The flag is loaded with the row's own context, a 4dp value converted by getDp, and
            // false.
            imgFlag.loadNationalFlag2(bean.countryCode, root.context, getDp(4), false)
        }
    }
}
