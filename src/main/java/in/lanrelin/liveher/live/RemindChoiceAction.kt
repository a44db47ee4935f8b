/*
 * Handles the confirm choice of the enter-other-room dialog: records that a choice was made,
 * stores the reminder flag, then enters the room.
 */
package `in`.lanrelin.liveher.live

import `in`.lanrelin.liveher.expansion.putPfs
import kotlin.jvm.internal.Ref

internal class RemindChoiceAction(
    private val isAction: Ref.BooleanRef,
    private val roomBiz: RoomBizV2,
    private val enterSource: Int
): (Boolean) -> Unit {

    override fun invoke(notRemindAgain: Boolean) {
        // Set before entering so that EnterOtherRoomObserver skips its own enterRoom call on
        // destroy.
        isAction.element = true
        // notRemindAgain is the dialog's boolean result, saved under key_not_remind_again.
        putPfs("key_not_remind_again", notRemindAgain)
        roomBiz.enterRoom(enterSource)
    }
}
