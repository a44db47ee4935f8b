/*
 * Lucky-gift multiplier broadcast: the sender, the multiplier and the diamonds won, with the gift's icon; a tap opens the room.
 */
package `in`.lanrelin.liveher.room_broadcast.views

import android.content.Context
import android.view.View
import `in`.lanrelin.liveher.room_broadcast.R
import `in`.lanrelin.liveher.room_broadcast.model.LuckyGiftInfo2

class LuckyGiftAnimView2Impl(val context: Context, val info: LuckyGiftInfo2) : AnimViewAPI {

    override fun rootView(): View =
        BroadcastBannerBinder.inflate(
            context,
            info.fromHead,
            context.getString(R.string.social_broadcast_lucky_gift_times, info.fromName, info.luckyGiftTimes, info.diamond),
            info.giftIcon,
            info.roomId
        )

    override fun animViewId(): Int = R.id.viewRoomBroadcastAnimView

    override fun destroy(view: View) {
    }
}
