/*
 * Rows of the room's added-music list: title, artist and length; the song that plays now is
 * marked. In edit mode each row shows a check box with the song's select state instead.
 */
package `in`.lanrelin.liveher.music.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomMusicAddedBinding
import `in`.lanrelin.liveher.music.RoomMusicUtil
import `in`.lanrelin.liveher.music.model.YSMusic
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class RoomMusicNewAdapter(context: Context) : RecyclerArrayAdapter<YSMusic>(context) {

    private var isEdit = false

    fun setEdit(edit: Boolean) {
        isEdit = edit
        notifyDataSetChanged()
    }

    override fun updateItem(position: Int) {
        notifyItemChanged(position + headerCount)
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        object : BaseViewHolder<YSMusic>(parent, R.layout.item_room_music_added) {
            override fun setData(data: YSMusic) {
                ItemRoomMusicAddedBinding.bind(itemView).apply {
                    txtMusicTitle.text = data.title
                    txtMusicArtist.text = data.artist
                    txtMusicDuration.text = formatDuration(data.duration)
                    cbMusicSelect.visibility = if (isEdit) View.VISIBLE else View.GONE
                    cbMusicSelect.isChecked = data.select
                    val playing = data == RoomMusicUtil.getInstance().currentMusic
                    imgMusicPlaying.visibility = if (!isEdit && playing) View.VISIBLE else View.GONE
                }
            }
        }

    companion object {
        /** mm:ss of a length in ms */
        fun formatDuration(ms: Long): String {
            val seconds = ms / 1000
            return String.format("%02d:%02d", seconds / 60, seconds % 60)
        }
    }
}
