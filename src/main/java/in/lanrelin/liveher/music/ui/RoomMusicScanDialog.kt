/*
 * The songs found on the device, as a list at the bottom of the room, each with a button that
 * adds it to the room's songs. videoId is the id the caller opened the list for.
 */
package `in`.lanrelin.liveher.music.ui

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomMusicListBinding
import `in`.lanrelin.liveher.music.Mp3Utils
import `in`.lanrelin.liveher.music.RoomMusicUtil
import `in`.lanrelin.liveher.music.adapter.RoomMusicScan2Adapter
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class RoomMusicScanDialog(context: Context, val videoId: Int) :
    YSBindingDialog<DialogRoomMusicListBinding>(context) {

    override fun onCreateViewBinding(): DialogRoomMusicListBinding =
        DialogRoomMusicListBinding.inflate(layoutInflater)

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun DialogRoomMusicListBinding.init() {
        txtMusicListTitle.setText(R.string.string_music)
        recyclerView.layoutManager = LinearLayoutManager(context)
        lateinit var adapter: RoomMusicScan2Adapter
        adapter = RoomMusicScan2Adapter(context) { music, position ->
            RoomMusicUtil.getInstance().addMusicToAddedList(music)
            adapter.updateItem(position)
        }
        recyclerView.adapter = adapter
        val util = RoomMusicUtil.getInstance()
        if (util.musicLocalList.isEmpty()) {
            util.musicLocalList = Mp3Utils.getMp3Infos(context.contentResolver)
        }
        adapter.addAll(util.musicLocalList)
    }
}
