/*
 * Lifecycle observer that enters the room when its owner is destroyed, unless a dialog callback
 * has already set the shared flag.
 */
package `in`.lanrelin.liveher.live

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

class EnterOtherRoomObserver(
    private val isAction: Ref.BooleanRef,
    private val roomBiz: RoomBizV2,
    private val enterSource: Int
): DefaultLifecycleObserver {

    // 弹窗未做选择即销毁时，仍进入房间
    override fun onDestroy(owner: LifecycleOwner) {
        // The BooleanRef is the same object RemindChoiceAction and SetActionFlagAction write to,
        // so their updates show up here.
        if (!isAction.element) {
            roomBiz.enterRoom(enterSource)
        }
    }
}
