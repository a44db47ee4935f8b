/*
 * Shows a single system notice line in a room. The text is picked from fixed string resources by
 * the message's typeForCheck and messageID, and no user data or click handling is involved.
 */
package `in`.lanrelin.liveher.live.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomClearMessageBinding
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomClearMsgHolder(parent: ViewGroup) : BaseViewHolder<ZegoRoomMessage>(parent, R.layout.item_room_clear_message) {

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun setData(data: ZegoRoomMessage) {
        val txtMessage = ItemRoomClearMessageBinding.bind(itemView).txtMessage

        // 按 typeForCheck 与 messageID 选择提示文案
        val notice = when (data.typeForCheck) {
            // For types 1 to 6, messageID 1 picks the first string and any other value picks the
            // second. For example, typeForCheck 3 with messageID 0 gives miked_user_enabled.
            1 -> if (data.messageID == 1) R.string.lives_ended else R.string.shetaai_nnabnd_del
            2 -> if (data.messageID == 1) R.string.user_disabled else R.string.user_enabled
            3 -> if (data.messageID == 1) R.string.miked_user_disabled else R.string.miked_user_enabled
            4 -> if (data.messageID == 1) R.string.forbidden_user else R.string.unforbidden_user
            5 -> if (data.messageID == 1) R.string.stealth_room else R.string.puls_room
            6 -> if (data.messageID == 1) R.string.stealth_room_pro else R.string.puls_room_pro
            // Types 7 and 8 ignore messageID, and any unlisted type falls back to type 1's
            // behaviour.
            7 -> R.string.room_pwd_changed
            8 -> R.string.all_order_del
            else -> if (data.messageID == 1) R.string.lives_ended else R.string.shetaai_nnabnd_del
        }

        txtMessage.setText(notice)
    }
}
