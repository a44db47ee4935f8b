/*
 * Binds a wallet coupon card. It reports the coupon's first display to the statistics counter,
 * then fills in the title, percentage, validity range and tip. The card is styled by whether the
 * coupon can be used and whether it is selected. A coupon with canUse 0 gets the greyed used look
 * and no selection marker, while a usable one shows selected or not-selected art depending on
 * mSelect.
 */
package `in`.lanrelin.liveher.live.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.WalletCouponHolderBinding
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.getIntCol
import `in`.lanrelin.liveher.model.response.CouponBean
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Locale

@Keep
class WalletCouponHolder(p: ViewGroup) : BaseViewHolder<CouponBean>(p, R.layout.wallet_coupon_holder) {

    /**
     * A fixed English locale keeps the date text independent of the device language; one formatter
     * per holder is reused across binds.
     */
    private val format = SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)

    @SuppressLint("SetTextI18n")
    override fun setData(data: CouponBean) {
        // up acts as a reported flag on the bean: the first bind logs the event and sets it to 1,
        // so binding the same coupon again while scrolling does not log again.
        if (data.up == 0){
            data.up = 1
            Count.getInstance().onEventV2("client_log_count_recharge_source", mapOf(
                    "pay_action" to 8,
                    "recharge_coupon_percent" to (data.extraProp * 100)))
        }
        with(WalletCouponHolderBinding.bind(itemView)){
            data.run {
                mCouponTitleTv.text = title
                // extraProp is a fraction shown as a whole percentage with the decimals truncated;
                // for example 0.5 gives 50.
                mCouponValTv.text = "${(extraProp * 100).toInt()}"
                // startTime and endTime are multiplied by 1000 because the formatter takes
                // milliseconds, so they are treated as seconds.
                mValidityPeriodTv.text = "${format.format(startTime * 1000)}-${format.format(endTime * 1000)}"
                mCouponDescTv.text=tip
                if (canUse==0){
                    root.setBackgroundResource(R.drawable.ic_wallet_coupon_item_big_bg_used)
                    mDecorateIv.setBackgroundResource(R.drawable.ic_wallet_coupon_item_little_bg_used)
                    mCouponTitleTv.setTextColor(getIntCol(R.color.color_1B1B26))
                    mValidityPeriodTv.setTextColor(getIntCol(R.color.color_FF353535))
                    mCouponDescTv.setTextColor(getIntCol(R.color.color_FF353535))
                    val couponColor = getColor(0x99FFFFFF)
                    mCouponValTv.setTextColor(couponColor)
                    mPercentageSignTv.setTextColor(couponColor)
                    mBonusTv.setTextColor(couponColor)
                    mSelectedIv.visibility= View.GONE
                }else{
                    mSelectedIv.visibility= View.VISIBLE
                    if (mSelect){
                        root.setBackgroundResource(R.drawable.ic_wallet_coupon_item_big_bg_in_select)
                        mSelectedIv.setImageResource(R.drawable.ic_wallet_coupon_item_selected)
                    }else{
                        root.setBackgroundResource(R.drawable.ic_wallet_coupon_item_big_bg_in_valid)
                        mSelectedIv.setImageResource(R.drawable.ic_wallet_coupon_item_not_selected)
                    }
                    mDecorateIv.setBackgroundResource(R.drawable.ic_wallet_coupon_item_little_bg_in_valid)
                    mCouponTitleTv.setTextColor(getColor(0xFF7E3214))
                    mValidityPeriodTv.setTextColor(getColor(0xFFC8713A))
                    mCouponDescTv.setTextColor(getColor(0xFFC5986D))
                    val couponColor = getColor(0xFFE6C779)
                    mCouponValTv.setTextColor(couponColor)
                    mPercentageSignTv.setTextColor(couponColor)
                    mBonusTv.setTextColor(couponColor)
                }
            }
        }
    }
}
