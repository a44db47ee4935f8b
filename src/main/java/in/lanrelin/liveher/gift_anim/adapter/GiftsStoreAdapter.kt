/*
 * The gift grid of one gift panel tab: icon, name and price of each gift; the chosen gift is
 * framed, a gift whose effect is still downloading shows its progress, and a failed download a
 * mark. When the chosen gift's row is bound with isAnim, iconAnim is called to start the icon's
 * animation (and to stop it when the row goes away).
 */
package `in`.lanrelin.liveher.gift_anim.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.ResourceDownload2Manager
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.gift_anim.R
import `in`.lanrelin.liveher.gift_anim.databinding.ItemGiftpanelGiftBinding
import `in`.lanrelin.liveher.gift_anim.model.GiftListBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class GiftsStoreAdapter(
    context: Context,
    val iconAnim: (isStart: Boolean, giftIndex: Int, view: View) -> Unit
) : RecyclerArrayAdapter<GiftListBean>(context) {

    override fun updateItem(position: Int) {
        if (position >= 0) notifyItemChanged(position + headerCount)
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        object : BaseViewHolder<GiftListBean>(parent, R.layout.item_giftpanel_gift) {
            override fun setData(data: GiftListBean) {
                ItemGiftpanelGiftBinding.bind(itemView).apply {
                    imgGiftIcon.loadImage(ResourceDownload2Manager.getInstance().gift_res_base_url + data.gicon, context) {
                        placeholder(R.drawable.giftstore_list_item_download_icon2)
                    }
                    txtGiftName.text = if (data.gift_num > 0) "${data.gname} x${data.gift_num}" else data.gname
                    txtGiftPrice.text = data.price.toString()
                    viewGiftChecked.visibility = if (data.isChecked) View.VISIBLE else View.INVISIBLE
                    val downloading = data.gatype != 1 && !data.isDownload && data.progress in 1..99
                    pgbGiftDownload.visibility = if (downloading) View.VISIBLE else View.GONE
                    pgbGiftDownload.progress = data.progress
                    imgGiftDownloadError.visibility = if (data.mDownloadError) View.VISIBLE else View.GONE
                    if (data.isChecked && data.isAnim) {
                        data.isAnim = false
                        iconAnim(true, data.rid, imgGiftIcon)
                    } else if (!data.isChecked) {
                        iconAnim(false, data.rid, imgGiftIcon)
                    }
                }
            }
        }
}
