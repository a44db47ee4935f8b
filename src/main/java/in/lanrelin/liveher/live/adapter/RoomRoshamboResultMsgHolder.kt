/*
 * Shows a roshambo result chat row from a JSON content string parsed with GsonUtil. A result code
 * of 2 switches the row to an alternate layout: no winner icon, no congratulation text, and
 * different label strings. Any other code shows the icon and the win labels. Winner and loser
 * names are shown in both cases.
 */
package `in`.lanrelin.liveher.live.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoshamboResultRoomMessageBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.roshambo.model.RoshamboResultBean
import `in`.lanrelin.liveher.utils.GsonUtil
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomRoshamboResultMsgHolder(parent: ViewGroup) : BaseViewHolder<ZegoRoomMessage>(parent, R.layout.item_roshambo_result_room_message) {
    @SuppressLint("SetTextI18n")
    override fun setData(data: ZegoRoomMessage) {
        ItemRoshamboResultRoomMessageBinding.bind(itemView).apply {
            // A malformed payload does not throw; it falls back to a default RoshamboResultBean,
            // whose field defaults decide which branch is shown.
            val ans = try {
                GsonUtil.fromJson(data.content, RoshamboResultBean::class.java)
            } catch (e: Exception) {
                RoshamboResultBean()
            }
            // The icon is loaded only when it will be visible, so code 2 skips the image request
            // entirely.
            imgRoomMsgRoshamboGicon.isVisible = if (ans.g_result == 2) false else {
                imgRoomMsgRoshamboGicon.loadImage(ans.g_icon, imgRoomMsgRoshamboGicon.context)
                true
            }

            txtRoomMsgRoshamboCongra.isVisible = ans.g_result != 2
            // Both text views follow the same g_result == 2 switch as the visibility checks above,
            // keeping the labels consistent with the hidden icon.
            txtRoomMsgRoshamboAddRece.setText(if (ans.g_result == 2) R.string.cont_roshambo_received_gift else R.string.cmd_roshambo_win)
            txtRoomMsgRoshamboHasDefeated.setText(if (ans.g_result == 2) R.string.cmd_roshambo_finish_with_draw else R.string.common_defeated)
            txtRoomMsgRoshamboWinName.text = ans.win_name
            txtRoomMsgRoshamboLoserName.text = ans.loser_name
        }
    }
}
