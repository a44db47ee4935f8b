/*
 * Shows an invitation to a PK with the inviter's avatar, name and match length, plus a gift image
 * when a gift URL is given. Accepting calls JoinPKPresenter.joinRoomPK with pid; when the callback
 * answers, the dialog is dismissed and either the returned room is entered or the error text is
 * shown as a toast. Ignoring only dismisses. An optional init lambda receives the binding and the
 * dialog last, after all default setup.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.appcompat.app.AppCompatDialog

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tencent.mars.xlog.Log
import com.brarimex.room_pk.databinding.DialogPkInviteBinding
import com.brarimex.room_pk.presenter.JoinPKPresenter

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.SimpleCallback
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class PkInviteDialog(
    context: Context,
    private val head: String?,
    private val name: String?,
    private val totalTime: Int,
    private val pid: String,
    private val giftUrl: String? = null,
    private val mDialogInit : ((DialogPkInviteBinding, AppCompatDialog) -> Unit)? = null
) : YSBindingDialog<DialogPkInviteBinding>(context) {

    override fun onCreateViewBinding(): DialogPkInviteBinding {
        return DialogPkInviteBinding.inflate(layoutInflater)
    }

    override fun DialogPkInviteBinding.init() {
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        Glide.with(context!!)
            .load(head)
            .apply(RequestOptions().transform(CenterCropRoundCornerTransform(12)).placeholder(R.drawable.ys_message_default_head).error(R.drawable.ys_message_default_head))
            .into(imgHead)
        txtName.text = name
        // totalTime is in seconds; multiplying by 1000L turns it into milliseconds in Long
        // arithmetic before building the Date, which is then printed as minutes and seconds.
        val date = Date(totalTime * 1000L)
        val format: DateFormat = SimpleDateFormat("mm:ss")
        format.timeZone = TimeZone.getTimeZone("UTC")
        txtPkTime.text = context!!.getString(R.string.ys_pk_time_invite2, format.format(date))
        val clickListener = View.OnClickListener { v ->
            Log.i("ViewExtension", "setOnClickListenerDebounced", v.toString())
            when (v!!.id) {
                R.id.txt_pk_accept -> {
                    JoinPKPresenter.joinRoomPK(pid, object : SimpleCallback<String, String>() {
                        override fun onSucceed(roomid: String) {
                            // The dialog may already have been closed while the join request was
                            // pending, so it is dismissed only when still showing.
                            if (isShowing) {
                                dismiss()
                            }
                            LoginManager.getInstance().goRoom(context, roomid)
                        }

                        override fun onError(o: String) {
                            if (isShowing) {
                                dismiss()
                            }
                            ToastUtil.showShortToast(o)
                        }
                    })
                }
                else -> {
                    if (isShowing) {
                        dismiss()
                    }
                }
            }
        }
        // The gift views are made visible only for a non-empty URL; otherwise they keep the
        // visibility set in the layout.
        var gift: String? = null
        if (!giftUrl.isNullOrEmpty()) {
            gift = giftUrl
        }
        if (gift != null && gift.isNotEmpty()) {
            txtPkGift.visibility = View.VISIBLE
            imgPkGift.visibility = View.VISIBLE
            Glide.with(context!!).load(gift).into(imgPkGift)
        }
        txtPkIgnore.setOnClickListener(clickListener)
        txtPkAccept.setOnClickListener(clickListener)
        // This runs after the listeners are set, so the caller's lambda can replace them or change
        // any view.
        mDialogInit?.invoke(this, this@PkInviteDialog)
    }

}
