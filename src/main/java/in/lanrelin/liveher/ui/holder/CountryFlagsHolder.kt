/*
 * Binds a discover tab as a country-flag chip. A tab whose countryCode equals the "mine" string
 * gets an icon drawable, and every other tab gets its flag through setFlag. After that branch,
 * both kinds share the selection background, the text colour, the font and the tab name.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemListCountryFlagsBinding
import `in`.lanrelin.liveher.expansion.createHelveticaNeueMediumFont
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getDrawable
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.ui.adapter.DiscoverTabListAdapter
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class CountryFlagsHolder(parent: ViewGroup) :
    BaseViewHolder<DiscoverTabListAdapter.DiscoverTabBean>(`parent`, R.layout.item_list_country_flags) {
    override fun setData(data: DiscoverTabListAdapter.DiscoverTabBean) {
        val binding = ItemListCountryFlagsBinding.bind(itemView)
        if (data.countryCode == getStr(R.string.mine)) {
            binding.ftvFlagCountry.apply {
                // The icon chosen depends on data.isSelected. Its bounds are set to 16dp square
                // because setCompoundDrawablesRelative draws a drawable at the bounds it already
                // has.
                val drawable=if (data.isSelected) {
                    getDrawable(R.drawable.icon_private_mission)?.apply {
                        setBounds(0, 0, getDp(16), getDp(16))
                    }
                } else {
                    getDrawable(R.drawable.icon_private_mission_sel)?.apply {
                        setBounds(0, 0, getDp(16), getDp(16))
                    }
                }
                compoundDrawablePadding = getDp(4)
                gravity=Gravity.START
                setCompoundDrawablesRelative(drawable, null, null, null)
            }
        }else{
            binding.ftvFlagCountry.apply {
                setFlag(data.countryCode)
                gravity=Gravity.START
            }
        }
        // isSelected on viewBg and the text colour both follow data.isSelected: white when
        // selected, discover_text_1 otherwise.
        binding.viewBg.isSelected=data.isSelected
        binding.ftvFlagCountry.setTextColor(if (data.isSelected) ContextCompat.getColor(context,R.color.white) else ContextCompat.getColor(
            context,
            R.color.discover_text_1
        ))
        // The font is applied before the text is set, and the tab name always replaces the text,
        // whichever branch ran above.
        binding.ftvFlagCountry.createHelveticaNeueMediumFont()
        binding.ftvFlagCountry.text = data.tabName
    }

}
