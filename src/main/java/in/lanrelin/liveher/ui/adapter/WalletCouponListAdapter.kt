/*
 * The coupons on the wallet page, one WalletCouponHolder per coupon; the page handles the picking.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.live.adapter.WalletCouponHolder
import `in`.lanrelin.liveher.model.response.CouponBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class WalletCouponListAdapter(context: Context) : RecyclerArrayAdapter<CouponBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return WalletCouponHolder(parent!!)
    }
}
