/*
 * Binds one RoomRecordData entry into a list row showing a circle-cropped head image with a
 * default placeholder, the name, the room id inside a formatted string, the description and a
 * relative time.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemListRoomRecordBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.response.RoomRecordData
import `in`.lanrelin.liveher.utils.TimeUtils
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomRecordHolder(p: ViewGroup)
    : BaseViewHolder<RoomRecordData>(p, R.layout.item_list_room_record) {

    override fun setData(data: RoomRecordData) {
        // The binding is created again from itemView on every setData call.
        val binding = ItemListRoomRecordBinding.bind(itemView)
        binding.imgHead.loadImage(data.head, context) {
            circleCrop()
            placeholder(R.drawable.image_default)
        }

        binding.txtName.text = data.name
        binding.txtId.text = context.getString(R.string.room_record_id, data.ridData.rid)
        binding.txtDes.text = data.desc
        // ctime is multiplied by 1000 before the relative-time call, so a ctime of 60 is passed on
        // as 60000.
        binding.txtTime.text = TimeUtils.getFriendlyTimeSpanByNow(data.ctime * 1000)
    }
}
