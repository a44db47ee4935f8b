/*
 * The first-recharge offer: its title and subtitle and the rewards of the first recharge (icon,
 * name, count or days); the recharge button opens the wallet.
 */
package `in`.lanrelin.liveher.gift_anim.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.gift_anim.R
import `in`.lanrelin.liveher.gift_anim.databinding.DialogRechargeGreatPackageBinding
import `in`.lanrelin.liveher.gift_anim.databinding.ItemLuckygiftRewardBinding
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.FirstChargeRewardItem
import `in`.lanrelin.liveher.model.response.FirstChargeRewardList
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Shows the first-recharge offer as a centered dialog. The title falls back to the first-recharge
 * string when the server's highText is empty, and the subtitle is shown as given. The rewards fill
 * a three-column grid. Close only dismisses, while the go button dismisses and then opens the
 * wallet through LoginManager. Each reward cell shows its icon, its name and either a day count or
 * an item count.
 */
class RechargeGreatPackageDialog(val mContext: Context, val rewardList: FirstChargeRewardList) :
    YSBindingDialog<DialogRechargeGreatPackageBinding>(mContext) {

    override fun onCreateViewBinding(): DialogRechargeGreatPackageBinding =
        DialogRechargeGreatPackageBinding.inflate(layoutInflater)

    override fun getGravity(): Int = Gravity.CENTER

    override fun DialogRechargeGreatPackageBinding.init() {
        txtRechargeTitle.text = rewardList.highText.ifEmpty { mContext.getString(R.string.social_first_recharge) }
        txtRechargeSubtitle.text = rewardList.subTitle
        imgRechargeClose.setOnClickListener { dismiss() }
        txtRechargeGo.setOnClickListener {
            dismiss()
            LoginManager.getInstance().goWallet(mContext)
        }
        rvRechargeRewards.layoutManager = GridLayoutManager(mContext, 3)
        // The adapter's whole list comes from the addAll applied right after it is made, in the
        // server's order.
        rvRechargeRewards.adapter = object : RecyclerArrayAdapter<FirstChargeRewardItem>(mContext) {
            override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
                object : BaseViewHolder<FirstChargeRewardItem>(parent, R.layout.item_luckygift_reward) {
                    override fun setData(data: FirstChargeRewardItem) {
                        // Binds the cell's existing item view on each setData, so a recycled cell
                        // is refilled with the new item.
                        ItemLuckygiftRewardBinding.bind(itemView).apply {
                            imgLuckygiftRewardIcon.loadImage(data.icon, context) {}
                            txtLuckygiftRewardName.text = data.name
                            // Days win over count: day 7 shows the days string with 7, while day 0
                            // with num 3 shows "x3".
                            txtLuckygiftRewardValue.text = if (data.day > 0) context.getString(R.string.social_days, data.day) else "x${data.num}"
                        }
                    }
                }
        }.apply { addAll(rewardList.firstRechargeRewardList) }
    }
}
