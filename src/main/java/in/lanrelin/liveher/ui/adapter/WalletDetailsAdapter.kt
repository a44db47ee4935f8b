/*
 * The rows of the wallet details (coins or diamonds): a month header row (a bean made with only
 * titleTime) before the rows of each month, then one WalletDetailsHolder per change.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.ui.holder.WalletDetailsHolder
import `in`.lanrelin.liveher.ui.holder.WalletDetailsdateHolder
import `in`.lanrelin.liveher.ui.viewmodel.WalletDetailsViewModel
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class WalletDetailsAdapter(context: Context) : RecyclerArrayAdapter<WalletDetailsViewModel.WalletDetailsBean>(context) {

    override fun getViewType(position: Int): Int = if (getItem(position).titleTime.isNotEmpty()) 1 else 0

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return if (viewType == 1) WalletDetailsdateHolder(parent!!) else WalletDetailsHolder(parent!!)
    }
}
