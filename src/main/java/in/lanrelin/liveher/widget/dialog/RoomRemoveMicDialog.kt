/*
 * Asks for confirmation before taking a user off the mic, showing their circular avatar and a
 * message that depends on game state. When whoIsSpyHelper reports aid as in a running game, a
 * fixed string replaces the prompt. Otherwise the name is formatted into an HTML string resource.
 * Agree runs onConfirm and then dismisses.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.text.Html
import com.bumptech.glide.Glide
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomRemoveMicBinding
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.RoomBizV2

/**
 *
 * 下麦
 */
class RoomRemoveMicDialog(
    context: Context,
    private val name: String,
    private val head: String,
    private val aid: String,
    private val onConfirm: () -> Unit
) : YSBindingDialog<DialogRoomRemoveMicBinding>(context, R.style.room_NormalDialog) {
    override fun onCreateViewBinding(): DialogRoomRemoveMicBinding {
        return DialogRoomRemoveMicBinding.inflate(layoutInflater)
    }

    override fun DialogRoomRemoveMicBinding.init() {
        Glide.with(context).load(head).circleCrop().placeholder(R.drawable.room_icon_def_head)
            .into(ivHead)
        if (RoomBizV2.instance.whoIsSpyHelper.playGaming(aid)) {
            tvName.text = getStr(R.string.room_hide_player)
        } else {
            // The formatted resource is parsed as HTML, so any markup in it, or in name, becomes
            // styling rather than visible text.
            tvName.text =
                Html.fromHtml(context.getString(R.string.room_confirm_down_tip, name))
        }
        tvAgree.setOnClickListenerDebounced {
            onConfirm.invoke()
            dismiss()
        }
        tvCancel.setOnClickListenerDebounced {
            dismiss()
        }
    }
}
