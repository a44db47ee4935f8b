/*
 * The rides a recharge-star level gives, three to a row: the ride's icon; a tap previews it.
 */
package `in`.lanrelin.liveher.mall.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.mall.R
import `in`.lanrelin.liveher.mall.databinding.ItemRechargeStarRideBinding
import `in`.lanrelin.liveher.mall.model.RideBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Binds each RideBean's join_icon into the ride image of item_recharge_star_ride. Every item uses
 * the same holder, since viewType is not read.
 */
class RechargeStarAdapter(context: Context) : RecyclerArrayAdapter<RideBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        object : BaseViewHolder<RideBean>(parent, R.layout.item_recharge_star_ride) {
            override fun setData(data: RideBean) {
                // The options block is empty, so no crop, placeholder or other load option is set
                // for the ride icon.
                ItemRechargeStarRideBinding.bind(itemView).imgRechargeStarRide.loadImage(data.join_icon, context) {}
            }
        }
}
