/*
 * Shows a picked emoji as text on the user's own mic seat, then sends it through the view model
 * with second argument 1.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.api.EmojiApi
import `in`.lanrelin.liveher.model.Emoji

class EmojiTextShowHandler(private val activity: YSGameRoomActivity) :
    (EmojiApi.EmojiBean) -> Unit {
    override fun invoke(it: EmojiApi.EmojiBean) {
        val emoji = Emoji(it.icon, it.iconFile, it.name, "", it.order, it.cycles)
        activity.binding.mRoomMicLayout.showEmojiText(activity.mViewModel.myUid, emoji)
        activity.mViewModel.sendEmoji(emoji, 1)
    }
}
