/*
 * Shows a picked emoji as text on the user's own mic seat, then sends it through the view model
 * with second argument 1.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.api.EmojiApi
import `in`.lanrelin.liveher.model.Emoji

class EmojiTextShowHandler(private val activity: YSGameRoomActivity) :
    (EmojiApi.EmojiBean) -> Unit {
    override fun invoke(bean: EmojiApi.EmojiBean) {
        val emoji = Emoji(bean.icon, bean.iconFile, bean.name, "", bean.order, bean.cycles)
        activity.binding.mRoomMicLayout.showEmojiText(activity.mViewModel.myUid, emoji)
        activity.mViewModel.sendEmoji(emoji, 1)
    }
}
