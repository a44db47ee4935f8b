/*
 * Fills a store lock row from a ProductItem with its day count and a price prefixed by a currency
 * icon chosen from buy_type.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemStoreRoomLockBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getDrawable
import `in`.lanrelin.liveher.mall.model.ProductItem
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class StoreRoomLockHolder(itemView: ViewGroup) :
    BaseViewHolder<ProductItem>(itemView, R.layout.item_store_room_lock) {
    @SuppressLint("SetTextI18n")
    override fun setData(data: ProductItem) {
        with(ItemStoreRoomLockBinding.bind(itemView)) {
            mDayTv.text = "${data.days}"
            // A buy_type of 1 selects the gold coin icon, and every other value, including 0,
            // selects the smart coin one.
            val icon = getDrawable(
                if (data.buy_type == 1) R.drawable.ic_golds_coin_g_small
                else R.drawable.ic_smart_coin_svg
            ).apply {
                // setCompoundDrawables uses the drawable's own bounds, so they are fixed at 16×16
                // dp here. A null drawable skips this and leaves the price without an icon.
                this?.setBounds(0, 0, getDp(16), getDp(16))
            }
            mPriceTv.setCompoundDrawables(icon, null, null, null)
            mPriceTv.compoundDrawablePadding = getDp(2)
            mPriceTv.text = "${data.beans}"
        }
    }
}
