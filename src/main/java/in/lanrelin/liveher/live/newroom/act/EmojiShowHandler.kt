/*
 * Shows a picked emoji on the user's own mic seat, then sends it through the view model with
 * second argument 0, where the text variant uses 1.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.api.EmojiApi
import `in`.lanrelin.liveher.model.Emoji

class EmojiShowHandler(private val activity: YSGameRoomActivity) : (EmojiApi.EmojiBean) -> Unit {
    override fun invoke(bean: EmojiApi.EmojiBean) {
        val emoji = Emoji(
                bean.icon, bean.iconFile, bean.name, "", bean.order, bean.cycles
        )
        activity.binding.mRoomMicLayout.showEmoji(activity.mViewModel.myUid, emoji)
        activity.mViewModel.sendEmoji(emoji, 0)
    }
}
