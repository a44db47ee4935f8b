/*
 * Shows one received gift between its sender and the profile owner: both avatars, optional mic
 * frames, names, the gift icon with its count and name, and a remaining-count line. Every view is
 * filled once in init from the constructor's data and user. Tapping an avatar or the send button
 * first dismisses the dialog, then opens that user's home page or passes the gift id to onSend.
 * The send button and remaining line show only when data.state is 1 and self is false.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.databinding.DialogNamingGiftBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.ui.act.giftwall.GiftWallApi
import `in`.lanrelin.liveher.ui.act.giftwall.GiftWallViewModel

class NamingGiftDialog(
    private val mContext: Context,
    private val data: GiftWallApi.ReceivedData,
    private val user: GiftWallViewModel.UserData,
    private val self: Boolean,
    private val onSend: (Int) -> Unit,
) :
    YSBindingDialog<DialogNamingGiftBinding>(mContext) {

    override fun onCreateViewBinding(): DialogNamingGiftBinding {
        return DialogNamingGiftBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Runs as an extension on the inflated binding, so bare names such as imgSendHead resolve to
     * that layout's views.
     */
    override fun DialogNamingGiftBinding.init() {
        imgSendHead.loadImage(data.sendUserHead, mContext) {
            circleCrop()
            placeholder(2131230857)
        }
        imgSendHead.setOnClickListenerDebounced {
            dismiss()
            LoginManager.getInstance().goHomePage(data.sendUserUid)
        }
        imgMyHead.loadImage(user.myHead, mContext) {
            circleCrop()
            placeholder(2131230857)
        }
        imgMyHead.setOnClickListenerDebounced {
            dismiss()
            LoginManager.getInstance().goHomePage(user.myUid)
        }
        // An empty frame URL clears any earlier image and collapses the view, so no stale frame is
        // drawn around the sender's avatar.
        if (data.sendUserMicUrl.isNotEmpty()) {
            imgSendFrame.visibility = View.VISIBLE
            imgSendFrame.loadImage(data.sendUserMicUrl, mContext)
        } else {
            imgSendFrame.setImageResource(0)
            imgSendFrame.visibility = View.GONE
        }
        // Same rule for the owner's frame, driven by user.micFrame instead of the gift data.
        if (user.micFrame.isNotEmpty()) {
            imgMyFrame.visibility = View.VISIBLE
            imgMyFrame.loadImage(user.micFrame, mContext)
        } else {
            imgMyFrame.setImageResource(0)
            imgMyFrame.visibility = View.GONE
        }
        txtSendName.text = data.sendUserName
        txtMyName.text = user.myName
        imgGiftIc.loadImage(data.gift_icon, mContext)
        // For example, sendNum 3 and gift_name "Rose" give "3 Rose".
        txtGiftName.text = data.sendNum.toString() + " " + data.gift_name
        txtMore.text = context.getString(2131887036, data.remainNum.toString())
        // The dialog is dismissed before onSend runs, so the callback acts once it is already
        // closing.
        btnSend.setOnClickListenerDebounced {
            dismiss()
            onSend(data.giftId)
        }
        btnSend.visibility =
            if (data.state == 1 && !self) View.VISIBLE else View.GONE
        // Hidden when any one of three holds: the state is not 1, the dialog is for self, or the
        // sender is the current user, so nobody sees the remaining line for their own gift.
        txtMore.visibility =
            if (data.state != 1
                || self
                || TextUtils.equals(data.sendUserUid, CommonApplication.instance.myUid)
            ) View.GONE else View.VISIBLE
    }
}
