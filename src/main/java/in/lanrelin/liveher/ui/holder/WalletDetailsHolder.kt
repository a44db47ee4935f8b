/*
 * Binds one wallet transaction row: its title, an optional description, a month/day hour:minute
 * timestamp, and a signed, colored amount.
 */
package `in`.lanrelin.liveher.ui.holder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.TimeUtils
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemListWalletDetailsBinding
import `in`.lanrelin.liveher.ui.viewmodel.WalletDetailsViewModel
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import kotlin.math.abs

class WalletDetailsHolder(p: ViewGroup): BaseViewHolder<WalletDetailsViewModel.WalletDetailsBean>(p, R.layout.item_list_wallet_details){

    override fun setData(data: WalletDetailsViewModel.WalletDetailsBean) {

        val itemWalletDetailsBinding = ItemListWalletDetailsBinding.bind(itemView)

        itemWalletDetailsBinding.txtWalletDetailsItemType.text = data.title
        // An empty description hides the line with GONE, so the row collapses instead of leaving a
        // blank gap.
        if (data.desc.isNotEmpty())
        {
            itemWalletDetailsBinding.txtWalletDetailsItemName.text = data.desc
            itemWalletDetailsBinding.txtWalletDetailsItemName.visibility = View.VISIBLE
        }
        else
        {
            itemWalletDetailsBinding.txtWalletDetailsItemName.visibility = View.GONE
        }
        // mtime is treated as seconds and converted to Long before the multiplication by 1000, so
        // the millisecond product is computed in Long.
        itemWalletDetailsBinding.txtWalletDetailsItemTime.text = TimeUtils.millis2String(data.mtime.toLong()*1000,"MM/dd HH:mm")
        // A positive change gets a plus sign; anything else gets a minus and the absolute value,
        // so 25 shows +25 and -40 shows -40. The leading U+202A left-to-right embedding keeps the
        // sign before the digits in right-to-left layouts.
        itemWalletDetailsBinding.txtWalletDetailsItemPrice.text = if (data.changed > 0) "\u202a+${data.changed }" else "\u202a-${abs(data.changed)}"
        // The same sign test picks one color for gains and another for zero or losses.
        itemWalletDetailsBinding.txtWalletDetailsItemPrice.setTextColor(Color.parseColor(if (data.changed > 0) "#ff4ad656" else "#ffe94e3d"))
    }

}
