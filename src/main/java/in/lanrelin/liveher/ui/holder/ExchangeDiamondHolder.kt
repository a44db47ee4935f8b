/*
 * Binds one coins-for-diamonds exchange row, showing both amounts and swapping the exchange label
 * for a spinner while showloading is set.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.View
import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemListExchangeCoinsBinding
import `in`.lanrelin.liveher.ui.viewmodel.ExchangeDiamondViewModel
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class ExchangeDiamondHolder(p: ViewGroup) :
    BaseViewHolder<ExchangeDiamondViewModel.ExchangeCoinsBean>(p, R.layout.item_list_exchange_coins) {

    override fun setData(data: ExchangeDiamondViewModel.ExchangeCoinsBean) {
        val view = ItemListExchangeCoinsBinding.bind(itemView)
        view.run {
            txtExchangeCoinsItemCoins.text = data.coins.toString()
            txtExchangeCoinsItemDiamonds.text = data.diamonds.toString()
            // The label and loadingView are set on every bind, so a recycled row never keeps an
            // old loading state. While loading, the label is blanked to empty text rather than
            // hidden.
            txtExchangeCoinsItemExchange.text =
                if (data.showloading) "" else context.getString(R.string.popular_exchange)
            loadingView.visibility = if (data.showloading) View.VISIBLE else View.GONE
        }
    }
}
