/*
 * Rows of the songs found on the device: title, artist and length, with an add button; a song
 * already in the room's list shows as added. Tapping add calls onAdd with the song and its row.
 */
package `in`.lanrelin.liveher.music.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomMusicScanBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.music.RoomMusicUtil
import `in`.lanrelin.liveher.music.model.YSMusic
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class RoomMusicScan2Adapter(
    context: Context,
    val onAdd: (YSMusic, Int) -> Unit
) : RecyclerArrayAdapter<YSMusic>(context) {

    override fun updateItem(position: Int) {
        notifyItemChanged(position + headerCount)
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        object : BaseViewHolder<YSMusic>(parent, R.layout.item_room_music_scan) {
            override fun setData(data: YSMusic) {
                ItemRoomMusicScanBinding.bind(itemView).apply {
                    txtMusicTitle.text = data.title
                    txtMusicArtist.text = data.artist
                    txtMusicDuration.text = RoomMusicNewAdapter.formatDuration(data.duration)
                    val added = RoomMusicUtil.getInstance().musicAddedList.contains(data)
                    txtMusicAdd.isEnabled = !added
                    txtMusicAdd.setText(if (added) R.string.social_music_added else R.string.social_music_add)
                    txtMusicAdd.setOnClickListenerDebounced {
                        onAdd(data, dataPosition)
                    }
                }
            }
        }
}
