/*
 * Fills the PK invite dialog layout from a room PK invite message and wires its two buttons.
 * invoke gets the inflated binding and the dialog, loads the avatar, sets the name and a
 * minutes:seconds duration, then sends both buttons to one listener. The companion handler tells
 * the buttons apart by view id: accept starts a join through JoinPKPresenter, while ignore only
 * closes the dialog.
 */
package `in`.lanrelin.liveher

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.qualebex.proto.BrarimexProtoRoom.RoomPKInviteMessage
import com.tencent.mars.xlog.Log
import com.brarimex.room_pk.databinding.DialogPkInviteBinding
import com.brarimex.room_pk.presenter.JoinPKPresenter
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class PkInviteDialogBinder(
    private val topActivity: Activity,
    private val data: RoomPKInviteMessage,
    private val mainActivity: MainActivity
) : Function2<DialogPkInviteBinding, AppCompatDialog, Unit> {
    override fun invoke(viewBinding: DialogPkInviteBinding, dialog: AppCompatDialog) {
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 设置头像
        Glide.with(topActivity)
            .load(data.head)
            .apply(RequestOptions().transform(CenterCropRoundCornerTransform(12)).placeholder(2131230856).error(2131230856))
            .into(viewBinding.imgHead)

        viewBinding.txtName.text = data.name

        // totalTime is taken as seconds, so 90 gives a Date 90000 ms after the epoch, which the
        // UTC formatter prints as 01:30; the hour part is never printed.
        val pkTime = Date(data.totalTime * 1000.toLong())
        val pkTimeFormat = SimpleDateFormat("mm:ss")
        // 时长格式化，不受本地时区影响
        pkTimeFormat.timeZone = TimeZone.getTimeZone("UTC")
        viewBinding.txtPkTime.text = topActivity.getString(2131887957, pkTimeFormat.format(pkTime))
        val listener = View.OnClickListener { onPkInviteClick(data, dialog, mainActivity, it) }
        //点击拒绝
        viewBinding.txtPkIgnore.setOnClickListener(listener)
        //点击接受
        viewBinding.txtPkAccept.setOnClickListener(listener)
    }

    companion object {

        private fun onPkInviteClick(data: RoomPKInviteMessage, dialog: AppCompatDialog, mainActivity: MainActivity, view: View) {
            Log.i("ViewExtension", "setOnClickListenerDebounced", view.toString())
            if (view.id == R.id.txt_pk_accept) {//点击接受
                // Accept leaves the dialog open here and hands it, with the activity, to
                // PkJoinCallback.
                JoinPKPresenter.joinRoomPK(data.pid, PkJoinCallback(dialog, mainActivity))
            } else if (dialog.isShowing) {//点击拒绝
                dialog.dismiss()
            }
        }
    }
}
