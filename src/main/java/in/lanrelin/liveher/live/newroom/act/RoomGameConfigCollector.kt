/*
 * Applies a RoomGameConfig to the room screen. It resizes the game area to the config's width and
 * height, sets the top bar's game name and icon, then loads gameUrl into the game.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.live.RoomGameConfig
import `in`.lanrelin.liveher.utils.SystemUtils
import kotlinx.coroutines.flow.FlowCollector

class RoomGameConfigCollector(private val activity: YSGameRoomActivity) : FlowCollector<RoomGameConfig> {
    override suspend fun emit(value: RoomGameConfig) {
        value.let {
            val binding = activity.binding
            activity.changeGameSize(it.width, it.height)
            // Right-to-left layouts get nameAr, all others get name.
            binding.llRoomTopviewRoot.mGameTypeName.text = if (SystemUtils.isRTL()) it.nameAr else it.name
            binding.llRoomTopviewRoot.mGameTypeIcon.loadImage(it.smallIconUrl, activity.thisContext)
            // The game URL is loaded last, after the resize and the top bar updates.
            activity.loadGame(value.gameUrl)

        }
    }

}
