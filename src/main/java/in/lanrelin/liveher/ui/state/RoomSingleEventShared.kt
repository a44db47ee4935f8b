/*
 * One-shot events of a room screen: toasts (a string resource when resId is not 0, then msg), the
 * invite-to-mic dialog, the picture picker for sending a picture, notice dialogs (ShowTipDialog
 * carries the parameters its confirm button needs), the user card to show or to refresh, the game
 * centre guide dialogs and the first-charge reward dialog.
 */
package `in`.lanrelin.liveher.ui.state

import `in`.lanrelin.liveher.model.RoomUserBean
import `in`.lanrelin.liveher.model.live.GameRoomBcGuideConfig

sealed class RoomSingleEventShared {

    data class ShowToast(val msg: String = "", val resId: Int = 0) : RoomSingleEventShared()

    object ShowInviteMicDialog : RoomSingleEventShared()

    object ShowPictureSendSelectDialog : RoomSingleEventShared()

    data class ShowTipDialog(val msg: String, val parameters: Map<String, String> = emptyMap()) :
        RoomSingleEventShared()

    data class ShowTips2Dialog(val msg: String) : RoomSingleEventShared()

    data class ShowUserInfoCard(val bean: RoomUserBean) : RoomSingleEventShared()

    data class UpdateUserInfoCard(val bean: RoomUserBean) : RoomSingleEventShared()

    data class ShowBCGameGuideDialog(val config: GameRoomBcGuideConfig) : RoomSingleEventShared()

    data class ShowBCGameGuideDialogV3(val config: GameRoomBcGuideConfig) : RoomSingleEventShared()

    object ShowFirstChargeRewardDialog : RoomSingleEventShared()
}
