/*
 * One-off events the voice room's view model sends to its screen and dialogs: toasts, tip dialogs,
 * the invite-to-mic and picture pickers, a user's card and its refreshed data, the broadcast game
 * guides and the first recharge reward. Unlike the room's state they are consumed once.
 */
package `in`.lanrelin.liveher.ui.state

import `in`.lanrelin.liveher.model.RoomUserBean
import `in`.lanrelin.liveher.model.live.GameRoomBcGuideConfig

// Open to events a collector does not handle: each listener picks the ones it shows.
abstract class RoomSingleEventShared {

    /** resId 0 means msg alone is shown. */
    class ShowToast(val msg: String = "", val resId: Int = 0) : RoomSingleEventShared()

    object ShowInviteMicDialog : RoomSingleEventShared()

    object ShowPictureSendSelectDialog : RoomSingleEventShared()

    /** a notice with one confirm button */
    class ShowTips2Dialog(val msg: String) : RoomSingleEventShared()

    /** a notice whose confirm opens the VIP page named by parameters["code"] */
    class ShowTipDialog(val msg: String, val parameters: Map<String, String> = emptyMap()) : RoomSingleEventShared()

    class ShowUserInfoCard(val bean: RoomUserBean) : RoomSingleEventShared()

    /** fresh data for an open user card */
    class UpdateUserInfoCard(val bean: RoomUserBean) : RoomSingleEventShared()

    class ShowBCGameGuideDialog(val config: GameRoomBcGuideConfig) : RoomSingleEventShared()

    class ShowBCGameGuideDialogV3(val config: GameRoomBcGuideConfig) : RoomSingleEventShared()

    object ShowFirstChargeRewardDialog : RoomSingleEventShared()
}
