/*
 * Activity ranking broadcast: the event title and the user or room that reached a rank; a tap opens the room.
 */
package `in`.lanrelin.liveher.room_broadcast.views

import android.content.Context
import android.view.View
import `in`.lanrelin.liveher.room_broadcast.R
import `in`.lanrelin.liveher.room_broadcast.model.RoomActivityRank

class ActivityRankAnimVeiwV2Impl(val context: Context, val info: RoomActivityRank) : AnimViewAPI {

    override fun rootView(): View =
        BroadcastBannerBinder.inflate(
            context,
            info.head,
            context.getString(R.string.social_broadcast_activity_rank, info.title, info.name, info.rank),
            "",
            info.roomId
        )

    override fun animViewId(): Int = R.id.viewRoomBroadcastAnimView

    override fun destroy(view: View) {
    }
}
