/*
 * The diamond packages of the wallet, three to a row: the diamond amount, the title and the price
 * (with the picked coupon's name under it when one applies). A tap on a package (handled by the
 * page) starts the purchase.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemUilistsDiamondBinding
import `in`.lanrelin.liveher.model.response.WalletDiamondListBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class WalletDiamondsListAdapter(context: Context) : RecyclerArrayAdapter<WalletDiamondListBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return DiamondHolder(parent!!)
    }

    class DiamondHolder(parent: ViewGroup) : BaseViewHolder<WalletDiamondListBean>(parent, R.layout.item_uilists_diamond) {
        override fun setData(data: WalletDiamondListBean) {
            val binding = ItemUilistsDiamondBinding.bind(itemView)
            binding.txtDiamonds.text = data.diamonds.toString()
            binding.txtTitle.text = data.title
            binding.txtPrice.text = data.price
            val coupon = data.couponBean
            if (coupon != null && coupon.couponId != 0) {
                binding.txtCoupon.visibility = View.VISIBLE
                binding.txtCoupon.text = coupon.title
            } else {
                binding.txtCoupon.visibility = View.GONE
            }
        }
    }
}
