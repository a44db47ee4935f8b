/*
 * Rocket launch broadcast: the rocket's level and the room that launched it; a tap opens that room.
 */
package `in`.lanrelin.liveher.room_broadcast.views

import android.content.Context
import android.view.View
import `in`.lanrelin.liveher.room_broadcast.R
import `in`.lanrelin.liveher.room_broadcast.model.RocketV2LaunchInfo

class RocketV2LaunchViewImpl(val context: Context, val info: RocketV2LaunchInfo) : AnimViewAPI {

    override fun rootView(): View =
        BroadcastBannerBinder.inflate(
            context,
            info.roomHead,
            context.getString(R.string.social_broadcast_rocket_launch, info.rocketLevel, info.roomName),
            "",
            info.roomId
        )

    override fun animViewId(): Int = R.id.viewRoomBroadcastAnimView

    override fun destroy(view: View) {
    }
}
