/*
 * The row of possible receivers in the gift panel: avatar with the mic seat number, ringed when
 * chosen.
 */
package `in`.lanrelin.liveher.gift_anim.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.gift_anim.R
import `in`.lanrelin.liveher.gift_anim.databinding.ItemGiftpanelPeopleBinding
import `in`.lanrelin.liveher.gift_anim.model.SendPeopleBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Every row uses one layout; viewType is ignored.
 */
class GiftPanelPeopleAdapter(context: Context) : RecyclerArrayAdapter<SendPeopleBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        object : BaseViewHolder<SendPeopleBean>(parent, R.layout.item_giftpanel_people) {
            override fun setData(data: SendPeopleBean) {
                ItemGiftpanelPeopleBinding.bind(itemView).apply {
                    imgGiftpanelPeopleHead.loadImage(data.head, context) {
                        // The avatar is cropped to a circle, and avatar_nor is its placeholder.
                        circleCrop()
                        placeholder(R.drawable.avatar_nor)
                    }
                    // INVISIBLE rather than GONE keeps the ring's space, so a row does not shift
                    // when it is chosen or unchosen.
                    viewGiftpanelPeopleSelected.visibility = if (data.isSelect) View.VISIBLE else View.INVISIBLE
                    // An empty mic string hides the seat label and frees its space. Otherwise the
                    // label shows the string as it is.
                    txtGiftpanelPeopleMic.visibility = if (data.mic.isEmpty()) View.GONE else View.VISIBLE
                    txtGiftpanelPeopleMic.text = data.mic
                }
            }
        }
}
