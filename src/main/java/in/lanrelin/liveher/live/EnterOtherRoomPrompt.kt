/*
 * Asks a user who is already in a room whether to enter another room. The dialog's confirm
 * callback enters the room. Its other callback only records that a choice was made. If the
 * activity is destroyed with no choice recorded, the observer enters the room. All three share one
 * BooleanRef as the record of a choice.
 */
package `in`.lanrelin.liveher.live

import androidx.fragment.app.FragmentActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.isValid
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import kotlin.jvm.internal.Ref

/**
 * @Description: 你已经在房间中-是否进行进入新房间操作
 */
fun enterOtherRoomPrompt(
    activity: FragmentActivity,
    observer: EnterOtherRoomObserver,
    isAction: Ref.BooleanRef,
    roomBiz: RoomBizV2,
    enterSource: Int,
){
    // Registered before the dialog is shown, so onDestroy can check whether either callback set
    // the flag.
    activity.lifecycle.addObserver(observer)
    if (activity.isValid()) {
        // The dialog is shown only when the activity is valid. confirmCallback both sets the flag
        // and enters the room, while callback just sets the flag.
        TipCommonDialog(activity, btnConfirm = activity.getString(R.string.btn_yes),
            btnCancel = activity.getString(R.string.go_back),
            tips = activity.getString(R.string.have_room_dialog_tips),
            confirmCallback = RemindChoiceAction(isAction, roomBiz, enterSource),
            callback = SetActionFlagAction(isAction)).show()
    }

}
