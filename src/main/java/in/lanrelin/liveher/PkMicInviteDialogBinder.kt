/*
 * Fills the PK invite dialog layout from a mic PK invite message and handles its buttons. Besides
 * the name and duration, it shows a circle-cropped avatar, a gift icon and the tycoon medal. Every
 * click closes the dialog and logs one common event. Accept then logs its own event, opens the
 * invite's room through LoginManager and posts a JoinPKEvent, while ignore logs a separate event.
 */
package `in`.lanrelin.liveher

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.qualebex.proto.BrarimexProtoRoom.RoomMicPKInviteMessage
import com.brarimex.room_pk.databinding.DialogPkInviteBinding
import com.brarimex.room_pk.model.JoinPKEvent
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.statistical.Count
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.greenrobot.eventbus.EventBus

class PkMicInviteDialogBinder(
    private val topActivity: Activity,
    private val data: RoomMicPKInviteMessage,
    private val mainActivity: MainActivity
) : Function2<DialogPkInviteBinding, AppCompatDialog, Unit> {
    override fun invoke(viewBinding: DialogPkInviteBinding, dialog: AppCompatDialog) {
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 设置头像
        Glide.with(topActivity)
            .load(data.head)
            .apply(RequestOptions().circleCrop())
            .into(viewBinding.imgHead)
        // 设置PK礼物图标
        Glide.with(topActivity)
            .load(data.gicon)
            .into(viewBinding.imgPkGift)
        // 贵族
        viewBinding.imgVip.setTycoon(data.vipMedal)
        viewBinding.txtName.text = data.name

        // Seconds become milliseconds and are printed as minutes:seconds, so a totalTime of 300
        // shows 05:00.
        val pkTime = Date(data.totalTime * 1000.toLong())
        val pkTimeFormat = SimpleDateFormat("mm:ss")
        // 时长格式化，不受本地时区影响
        pkTimeFormat.timeZone = TimeZone.getTimeZone("UTC")
        viewBinding.txtPkTime.text = topActivity.getString(2131887957, pkTimeFormat.format(pkTime))
        val listener = View.OnClickListener { onPkMicInviteClick(dialog, mainActivity, data, it) }
        //点击拒绝
        viewBinding.txtPkIgnore.setOnClickListener(listener)
        //点击接受
        viewBinding.txtPkAccept.setOnClickListener(listener)

    }

    companion object {
        private fun onPkMicInviteClick(dialog: AppCompatDialog, mainActivity: MainActivity, data: RoomMicPKInviteMessage, view: View) {
            // Dismissal comes before the id check, so both buttons close the dialog, but only
            // while it is still showing.
            if (dialog.isShowing) dialog.dismiss()
            Count.getInstance().onEvent("PK_pkg_create_iv_rp")
            if (view.id == R.id.txt_pk_accept) {//点击接受
                Count.getInstance().onEvent("PK_pkg_create_iv_rc")
                LoginManager.getInstance().goRoom(mainActivity, data.roomId)
                // The event is posted as sticky, so it stays on the bus and still reaches a
                // subscriber that registers after the room screen opens.
                EventBus.getDefault().postSticky(JoinPKEvent(data.pid, data.roomId))
            } else  //点击拒绝
                Count.getInstance().onEvent("PK_pkg_create_iv_ig")
        }
    }
}
