/*
 * Confirms kicking a user out of the room, with a checkbox whose state is passed to onConfirm as
 * its single Boolean argument. The message follows the same rule as the mic-removal prompt. It
 * shows a fixed string when whoIsSpyHelper says aid is in a game, and otherwise the name formatted
 * into an HTML resource.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.text.Html
import com.bumptech.glide.Glide
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomKickOutBinding
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.RoomBizV2

/**
 *
 * 踢出房间
 */
class RoomRemoveUserDialog(
    context: Context,
    private val name: String,
    private val head: String,
    private val aid: String,
    private val onConfirm: (Boolean) -> Unit
) : YSBindingDialog<DialogRoomKickOutBinding>(context, R.style.room_NormalDialog) {
    override fun onCreateViewBinding(): DialogRoomKickOutBinding {
        return DialogRoomKickOutBinding.inflate(layoutInflater)
    }

    override fun DialogRoomKickOutBinding.init() {
        Glide.with(context).load(head).circleCrop().placeholder(R.drawable.room_icon_def_head)
            .into(ivHead)
        if (RoomBizV2.instance.whoIsSpyHelper.playGaming(aid)) {
            tvName.text = getStr(R.string.room_reminder_player)
        } else {
            tvName.text =
                Html.fromHtml(context.getString(R.string.room_confirm_kick_out, name))
        }
        tvAgree.setOnClickListenerDebounced {
            // The checkbox is read at click time, so any toggles made through tvDesc up to that
            // moment are included.
            onConfirm.invoke(checkbox.isChecked)
            dismiss()
        }
        tvCancel.setOnClickListenerDebounced {
            dismiss()
        }
        tvDesc.setOnClickListenerDebounced {
            // Tapping the description text also flips the checkbox, so the label acts as a larger
            // tap target for it.
            checkbox.setChecked(!checkbox.isChecked)
        }
    }
}
