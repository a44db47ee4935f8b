/*
 * Shows a game invitation with the inviter's name and a circle-cropped avatar, and offers accept
 * and ignore actions.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import `in`.lanrelin.liveher.databinding.DialogRoomGameInviteBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.ui.state.InviteGame

class GameInviteDialog(
    context: Context,
    val data: InviteGame,
    val onAccept: (gameId: String) -> Unit
) :
    YSBindingDialog<DialogRoomGameInviteBinding>(context) {
    override fun onCreateViewBinding(): DialogRoomGameInviteBinding =
        DialogRoomGameInviteBinding.inflate(layoutInflater)

    override fun DialogRoomGameInviteBinding.init() {
        txtName.text = data.name
        imgHead.loadImage(data.head, context) {
            circleCrop()
            placeholder(2131230857)
        }
        // Accept passes the invite's gameId to the caller's callback before closing, so the
        // callback runs while the dialog is still showing.
        mTxtAccept.setOnClickListenerDebounced {
            onAccept(data.gameId)
            dismiss()
        }
        // Ignore only closes the dialog and never calls onAccept.
        mTxtIgnore.setOnClickListenerDebounced {
            dismiss()
        }
    }

    override fun getDimAmount(): Float = 0f
}
