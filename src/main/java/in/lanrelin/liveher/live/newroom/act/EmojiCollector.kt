/*
 * Shows a received emoji on the mic layout for the user in its uid, and its name decides which
 * display is used.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.Emoji
import kotlinx.coroutines.flow.FlowCollector

class EmojiCollector(
    private val activity: YSGameRoomActivity
) : FlowCollector<Emoji> {

    override suspend fun emit(value: Emoji) {

        // A non-empty name selects the text display; an empty name falls through to the plain
        // emoji display.
        if (value.name.isNotEmpty()) {
            activity.binding.mRoomMicLayout.showEmojiText(
                value.uid,
                value
            )
        } else {
            activity.binding.mRoomMicLayout.showEmoji(
                value.uid,
                value
            )
        }
    }
}
