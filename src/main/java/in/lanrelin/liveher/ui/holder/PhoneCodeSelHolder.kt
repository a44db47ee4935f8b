/*
 * Binds one country row in the phone-code picker, showing a name chosen by language, a flag and
 * the dialing prefix.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemListPhoneCodeSelBinding
import `in`.lanrelin.liveher.expansion.createHelveticaNeueFont
import `in`.lanrelin.liveher.languagelib.MultiLanguageUtil
import `in`.lanrelin.liveher.model.CountryBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

/*
数据显示
*/
class PhoneCodeSelHolder(parent: ViewGroup) : BaseViewHolder<CountryBean>(parent, R.layout.item_list_phone_code_sel) {
    override fun setData(data: CountryBean) {
        super.setData(data)
        val binding = ItemListPhoneCodeSelBinding.bind(itemView)
        binding.txtPhonecodeselItemCountryname.createHelveticaNeueFont()
        // Only a language type of 2 switches to countryNameAr, and every other value uses
        // countryName.
        binding.txtPhonecodeselItemCountryname.text =if (MultiLanguageUtil.getInstance().getLanguageType(context) == MultiLanguageUtil.ARABIC) data.countryNameAr else data.countryName
        // When isShowCountryFlag is true, countryCode must be non-null or the !! throws. Otherwise
        // the fixed key "unkown" is passed.
        binding.txtPhonecodeselItemCountryname.setFlag(if (data.isShowCountryFlag) data.countryCode!! else "unkown")
        // The leading U+202A left-to-right embedding keeps the plus sign before the digits in
        // right-to-left layouts. A hidden code gives empty text and leaves the view visible.
        binding.txtPhonecodeselItemPcode.text = if (data.isShowCountryPhoneCode) "\u202A+${data.countryPhone}" else ""
    }
}
