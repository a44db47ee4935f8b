/*
 * The handlers YSGameRoomActivity hands to its views and dialogs, each one built from the helper
 * class of this package that does the job: the gift panel's room data, the seat menus, the message
 * panel's open and close, the emoji picks, the function center, the quit confirmation, the
 * announcement update and the delayed seat and keyboard actions.
 */
package `in`.lanrelin.liveher.live.newroom.act

import androidx.fragment.app.DialogFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutGameRoomBaseBinding
import `in`.lanrelin.liveher.gift_anim.RoomConfigAPI
import `in`.lanrelin.liveher.live.adapter.RoomMessageAdapter
import `in`.lanrelin.liveher.live.newroom.view.GameMicView
import `in`.lanrelin.liveher.model.SimpleCallback

/** the room data and seat positions that the gift animations need */
internal fun YSGameRoomActivity.giftPanelSendListener(): RoomConfigAPI = GiftAnimRoomConfigApi(this)

/** Closing the gift panel leaves the game room as it is: the panel only covers it. */
internal fun YSGameRoomActivity.giftPanelCloseListener(): () -> Unit = {}

internal fun YSGameRoomActivity.txtNewMsgListener(bb: LayoutGameRoomBaseBinding) = NewMsgClick(bb, this)

/** the owner's menu on a free seat: take it or mute it */
internal fun YSGameRoomActivity.micOptOwnerCallback(view: GameMicView): (Int) -> Unit = GameMicClick(this, view)

/** a seated user's menu on another free seat: move there */
internal fun YSGameRoomActivity.micOptOnMicCallback(view: GameMicView): (Int) -> Unit = GameMicSeatClick(this, view)

/** the menu on the user's own seat: leave, card, mute */
internal fun YSGameRoomActivity.micOptSelfCallback(view: GameMicView): (Int) -> Unit = GameMicMenuClick(this, view)

/** the chosen game and its bet */
internal fun YSGameRoomActivity.switchGameCallback(): (Int, Int) -> Unit = SwitchGameHandler(this)

/** the switch dialog opened: the arrow turns up */
internal fun YSGameRoomActivity.switchGameShowCallback(): () -> Unit = GameTypeArrowUp(this)

/** the switch dialog closed: the arrow turns back */
internal fun YSGameRoomActivity.switchGameCloseCallback(): () -> Unit = GameTypeArrowDown(this)

internal fun YSGameRoomActivity.messageOpenListener(bb: LayoutGameRoomBaseBinding) = CollapseMessageLayout(bb)

internal fun YSGameRoomActivity.messageCloseListener(bb: LayoutGameRoomBaseBinding) = ExpandMessageLayout(bb, this)

internal fun YSGameRoomActivity.emojiSelectListener() = EmojiShowHandler(this)

internal fun YSGameRoomActivity.emojiDismissListener() = EmojiTextShowHandler(this)

/** The function center names the menu's settings and all-mic icons by its own tiles' icons. */
internal fun YSGameRoomActivity.functionCenterCallback(): (Int) -> Unit = GameRoomMenuClick(this).let { menu ->
    { menu(when (it) { R.drawable.ic_play_icon_setting -> R.drawable.ic_room_setting; R.drawable.ic_play_icon_allmon -> R.drawable.ic_mic; R.drawable.ic_play_icon_allmoff -> R.drawable.ic_no_mic; else -> it }) }
}

internal fun YSGameRoomActivity.quitConfirmCallback(): () -> Unit = QuitRoomAction(this)

/** Takes the seat once the microphone may be used. */
internal suspend fun YSGameRoomActivity.seatClickSuspend(view: GameMicView, isForc: Boolean) {
    UpMicCoroutine(view, isForc, this).run()
}

internal fun YSGameRoomActivity.roomMessageHeader(adapter: RoomMessageAdapter) = RoomMessageItemView(adapter)

internal suspend fun YSGameRoomActivity.showKeyboardSuspend() {
    ShowKeyboardAfterDelay(this)()
}

internal fun YSGameRoomActivity.announceSaveCallback(announce: String): SimpleCallback<String, String> =
    AnnounceCallback(this, announce)

internal fun YSGameRoomActivity.updateAnnounceSuccess(loadDialog: DialogFragment, callback: SimpleCallback<String, String>) =
    UpdateAnnounceSuccess(loadDialog, callback)

internal fun YSGameRoomActivity.updateAnnounceFailure(loadDialog: DialogFragment, callback: SimpleCallback<String, String>) =
    UpdateAnnounceError(loadDialog, callback)

/** The screen is alive and its views are bound. */
internal val YSGameRoomActivity.isBindingInitSuccess: Boolean
    get() = !isFinishing && !isDestroyed && runCatching { binding }.isSuccess
