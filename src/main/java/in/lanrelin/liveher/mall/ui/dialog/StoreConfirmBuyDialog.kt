/*
 * Asks to confirm buying a store item, for oneself or, with aid, as a present to that user
 * (name shown): item, days and price in its currency (buy_type 1 coins, else diamonds).
 * Confirming buys it; on success the store lists are refreshed (StoreBuyRefreshEvent) and the
 * dialog closes, otherwise the server's message is shown.
 */
package `in`.lanrelin.liveher.mall.ui.dialog

import android.content.Context
import android.view.Gravity
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.mall.R
import `in`.lanrelin.liveher.mall.databinding.DialogStoreConfirmBuyBinding
import `in`.lanrelin.liveher.mall.event.StoreBuyRefreshEvent
import `in`.lanrelin.liveher.mall.model.ProductItem
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import org.greenrobot.eventbus.EventBus

/**
 * Fills the confirm text from the item. When Ok is tapped, it posts a buy request to
 * STORE_GOODS_BUY with the item's resId, the given resType, the item's buy_type and days, and aid
 * only for a present. Ok stays disabled while the request is out and is enabled again on either
 * reply. A code of 0 shows the done toast, posts StoreBuyRefreshEvent with the same resType and
 * closes the dialog; any other code shows the server's message.
 */
class StoreConfirmBuyDialog(
    val mContext: Context,
    val item: ProductItem,
    val resType: Int,
    val aid: String = "",
    val name: String = ""
) : YSBindingDialog<DialogStoreConfirmBuyBinding>(mContext) {

    private val request = OKGoRequest<BaseResponse>(BaseParser(BaseResponse::class.java))

    override fun onCreateViewBinding(): DialogStoreConfirmBuyBinding =
        DialogStoreConfirmBuyBinding.inflate(layoutInflater)

    override fun getGravity(): Int = Gravity.CENTER

    override fun DialogStoreConfirmBuyBinding.init() {
        imgStoreConfirmIcon.loadImage(item.sourceIcon, mContext) {}
        txtStoreConfirmName.text = item.sourceName
        // A buy_type of 1 picks the coins label; any other value, 0 included, gets the diamonds
        // label.
        val currency = mContext.getString(if (item.buy_type == 1) R.string.social_store_coins else R.string.social_store_diamonds)
        // An empty aid means buying for oneself. The present text takes the recipient's name as
        // its first argument, ahead of days, price and currency.
        txtStoreConfirmDesc.text = if (aid.isEmpty()) {
            mContext.getString(R.string.social_store_buy_days, item.days, item.beans, currency)
        } else {
            mContext.getString(R.string.social_store_send_days, name, item.days, item.beans, currency)
        }
        txtStoreConfirmCancel.setOnClickListener { dismiss() }
        txtStoreConfirmOk.setOnClickListener {
            // Disabling Ok before posting stops a second tap from sending a second purchase while
            // the first is pending.
            txtStoreConfirmOk.isEnabled = false
            request.post2(HttpUrls.STORE_GOODS_BUY, toJson {
                put("res_id", item.resId)
                put("res_type", resType)
                put("buy_type", item.buy_type)
                put("days", item.days)
                // When buying for oneself, aid is left out of the body entirely, not sent as an
                // empty value.
                if (aid.isNotEmpty()) put("aid", aid)
            }, DataListener { result ->
                txtStoreConfirmOk.isEnabled = true
                if (result.code == 0) {
                    ToastUtil.showShortToast(R.string.social_store_buy_done)
                    EventBus.getDefault().post(StoreBuyRefreshEvent(resType))
                    dismiss()
                } else {
                    // A nonzero code keeps the dialog open, so the user can tap Ok again once it
                    // is re-enabled.
                    ToastUtil.showShortToast(result.msg)
                }
            }, ErrorListener { msg, _, _ ->
                txtStoreConfirmOk.isEnabled = true
                ToastUtil.showShortToast(msg)
            })
        }
    }
}
