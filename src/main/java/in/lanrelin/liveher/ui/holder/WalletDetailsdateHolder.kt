/*
 * Binds a date header row in the wallet details list by putting the bean's mtime2 text into the
 * layout's root view.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import android.widget.TextView
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.ui.viewmodel.WalletDetailsViewModel
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class WalletDetailsdateHolder(p: ViewGroup): BaseViewHolder<WalletDetailsViewModel.WalletDetailsBean>(p, R.layout.item_list_wallet_details_date){

    override fun setData(data: WalletDetailsViewModel.WalletDetailsBean) {


        // The text is set only if the inflated root is a TextView; otherwise the row is left
        // unchanged.
        itemView.takeIf { it is TextView }?.let {
            (it as TextView).text = data.mtime2
        }

    }

}
