/*
 * Switches the room's bottom input bar between locked and open: true disables it and shows the
 * no-sending text in red, while false re-enables it with the talk prompt.
 */
package `in`.lanrelin.liveher.live.newroom.act

import com.blankj.utilcode.util.ColorUtils

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.tycoon.RoomLevelRes

import kotlinx.coroutines.flow.FlowCollector

class BottomInputCollector(private val activity: RoomBase2Activity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.includeBottomFuc.viewRoomBottomInput.isEnabled = !value
        // The flag is also kept as a tag under the view's own id, so the lock state can be read
        // back from the view itself.
        activity.binding.includeBottomFuc.viewRoomBottomInput.setTag(R.id.view_room_bottom_input, value)
        activity.binding.includeBottomFuc.viewRoomBottomInputText
            .setText(if (value) R.string.live_no_allow_send else R.string.live_click_me_talk)
        // 修改文本颜色
        activity.binding.includeBottomFuc.viewRoomBottomInputText
            .setTextColor(ColorUtils.getColor(if (value) R.color.color_FF2E00 else R.color.color_99000000))
        // 修改底部输入框的图标
        val themeLevel = activity.viewModel.themeLevel
        // Icon, background and input text color come from RoomLevelRes for the current theme
        // level; the background also takes the negated publishing state, so being locked while
        // publishing passes (themeLevel, false, false).
        activity.binding.includeBottomFuc.viewRoomBottomInputIcon.setImageResource(
            if (value)
                RoomLevelRes.getRoomThemeBottomIconMsgLock(themeLevel)
            else
                RoomLevelRes.getRoomThemeBottomIconMsg(themeLevel)
        )
        // 修改输入框背景
        activity.bottomFunBinding.viewRoomBottomInputBg.setBackgroundResource(
            RoomLevelRes.getRoomThemeBottomInputBg(themeLevel, !value, !RoomBizV2.instance.isPublishing())
        )
        // 修改输入框文字颜色
        activity.bottomFunBinding.viewRoomBottomInputText.setTextColor(
            RoomLevelRes.getRoomThemeInputTextColor(themeLevel, !value)
        )
    }
}
