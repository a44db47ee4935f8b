/*
 * Reacts to the on-mic flag by swapping the bottom-bar controls: true shows the mic and emoji
 * buttons and hides the text input, false does the reverse, then restyles the input for the room
 * theme.
 */
package `in`.lanrelin.liveher.live.newroom.act

import androidx.core.view.isVisible
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.tycoon.RoomLevelRes
import kotlinx.coroutines.flow.FlowCollector

class BottomFunVisibilityCollector(private val activity: RoomBase2Activity) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(activity) {
            bottomFunBinding.apply {
                viewRoomBottomMic.isVisible = value
                viewRoomBottomInputText.isVisible = !value
                // Shown only for privilege 3, where admins always see it and others only while off
                // mic, so a non-admin going on mic hides it.
                viewRoomBottomApply.isVisible =
                    (currentInfo.roomConfig.privilege == 3) && (RoomBizV2.instance.isAdmin || !value)
                viewRoomBottomEmoji.isVisible = value
                val themeLevel = viewModel.themeLevel
                // Both lookups read mIsRoomMsgTextSend live from the state flow, not from the
                // emitted value.
                viewRoomBottomInputBg.setBackgroundResource(
                    RoomLevelRes.getRoomThemeBottomInputBg(
                        themeLevel,
                        !viewModel.uiStateFlow.value.mIsRoomMsgTextSend,
                        !value
                    )
                )
                viewRoomBottomInputText.setTextColor(
                    RoomLevelRes.getRoomThemeInputTextColor(
                        themeLevel,
                        !viewModel.uiStateFlow.value.mIsRoomMsgTextSend
                    )
                )
            }
        }
    }

}
