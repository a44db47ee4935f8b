/*
 * The rows of the wallet details (coins or diamonds), one WalletDetailsHolder per row.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.ui.holder.WalletDetailsHolder
import `in`.lanrelin.liveher.ui.viewmodel.WalletDetailsViewModel
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class WalletDetailsAdapter(context: Context) : RecyclerArrayAdapter<WalletDetailsViewModel.WalletDetailsBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return WalletDetailsHolder(parent!!)
    }
}
