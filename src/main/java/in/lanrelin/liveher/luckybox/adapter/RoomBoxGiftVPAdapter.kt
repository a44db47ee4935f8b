/*
 * Pages of the gift box panel, one kind of gift box a page: its icon, its value in diamonds and
 * the gifts inside it.
 */
package `in`.lanrelin.liveher.luckybox.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.luckybox.R
import `in`.lanrelin.liveher.luckybox.databinding.ItemRoomBoxGiftBinding
import `in`.lanrelin.liveher.luckybox.model.GiftInfo
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class RoomBoxGiftVPAdapter(context: Context) : RecyclerArrayAdapter<GiftInfo>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return object : BaseViewHolder<GiftInfo>(parent, R.layout.item_room_box_gift) {
            override fun setData(data: GiftInfo) {
                val binding = ItemRoomBoxGiftBinding.bind(itemView)
                binding.imgRoomBoxGift.loadImage(data.box_icon, itemView.context)
                binding.txtRoomBoxGiftBeans.text = data.box_beans.toString()
                binding.txtRoomBoxGiftList.text = data.gifts.joinToString("\n") { "${it.name} x${it.num}" }
            }
        }
    }
}
