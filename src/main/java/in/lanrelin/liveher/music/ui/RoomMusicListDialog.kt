/*
 * The room's added songs as a list at the bottom of the room; tapping a song plays it and
 * closes the list.
 */
package `in`.lanrelin.liveher.music.ui

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomMusicListBinding
import `in`.lanrelin.liveher.music.RoomMusicUtil
import `in`.lanrelin.liveher.music.adapter.RoomMusicNewAdapter
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class RoomMusicListDialog(context: Context) : YSBindingDialog<DialogRoomMusicListBinding>(context) {

    override fun onCreateViewBinding(): DialogRoomMusicListBinding =
        DialogRoomMusicListBinding.inflate(layoutInflater)

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun DialogRoomMusicListBinding.init() {
        // The count in the title is read once, when the dialog is built, and does not follow later
        // changes to the list.
        txtMusicListTitle.text = context.getString(R.string.x_selected_music, RoomMusicUtil.getInstance().musicAddedList.size.toString())
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = RoomMusicNewAdapter(context)
        // If no item is found at the tapped position, nothing is played, but the list still
        // closes.
        adapter.setOnItemClickListener { position ->
            adapter.getItem(position)?.let { RoomMusicUtil.getInstance().playMusic(it) }
            dismiss()
        }
        recyclerView.adapter = adapter
        // The adapter starts outside edit mode, so its rows show the playing mark and no check
        // boxes.
        adapter.addAll(RoomMusicUtil.getInstance().musicAddedList)
    }
}
