/*
 * The full-screen pages of the room background preview, one background each: its preview picture
 * (or the background itself when there is no preview) and its name. A tap on the page goes to the
 * listener with the page's root view (the dialog closes on it).
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomBackgroundPreviewBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.response.Background
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class RoomBackgroundPreviewAdapter(context: Context, val listener: InnerItemOnclickListener<Background>) :
    RecyclerArrayAdapter<Background>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return PreviewHolder(parent!!, listener)
    }

    class PreviewHolder(parent: ViewGroup, private val listener: InnerItemOnclickListener<Background>) :
        BaseViewHolder<Background>(parent, R.layout.item_room_background_preview) {
        override fun setData(data: Background) {
            val binding = ItemRoomBackgroundPreviewBinding.bind(itemView)
            binding.imgPreview.loadImage(data.preview.ifEmpty { data.bgUrl }, context)
            binding.txtName.text = if (SystemUtils.isRTL() && data.bgNameAr.isNotEmpty()) data.bgNameAr else data.bgName
            binding.clLayoutRoot.setOnClickListener { listener.innerClick(dataPosition, data, it) }
        }
    }
}
