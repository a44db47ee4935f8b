/*
 * The rows of the transaction history: what happened, when, and the amount it changed.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.TimeUtils
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemUilistsRowBinding
import `in`.lanrelin.liveher.model.response.TransactionsListResponse
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Uses no holder class from elsewhere: its nested TransactionHolder fills item_uilists_row, and
 * every view type gets that same holder.
 */
class TransactionsListAdapter(context: Context) : RecyclerArrayAdapter<TransactionsListResponse.Transaction>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return TransactionHolder(parent!!)
    }

    /**
     * Inflates item_uilists_row through the base constructor; setData is then called for each item
     * to fill it.
     */
    class TransactionHolder(parent: ViewGroup) :
        BaseViewHolder<TransactionsListResponse.Transaction>(parent, R.layout.item_uilists_row) {
        override fun setData(data: TransactionsListResponse.Transaction) {
            // The binding is made anew from itemView on every setData call rather than kept in a
            // field.
            val binding = ItemUilistsRowBinding.bind(itemView)
            // Index and head image are set GONE on every bind, so a reused row never shows them.
            binding.txtRowIndex.visibility = View.GONE
            binding.imgRowHead.visibility = View.GONE
            binding.txtRowTitle.text = data.title
            // ctime is in seconds.
            binding.txtRowSub.text = TimeUtils.millis2String(
                data.ctime * 1000, SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)
            )
            binding.txtRowEnd.text = data.changed
        }
    }
}
