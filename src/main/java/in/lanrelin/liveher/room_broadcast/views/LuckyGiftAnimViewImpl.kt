/*
 * Lucky-gift win broadcast: the winner's avatar and name with the prize won.
 */
package `in`.lanrelin.liveher.room_broadcast.views

import android.content.Context
import android.view.View
import `in`.lanrelin.liveher.room_broadcast.R
import `in`.lanrelin.liveher.room_broadcast.model.LuckyGiftInfo

class LuckyGiftAnimViewImpl(val context: Context, val info: LuckyGiftInfo) : AnimViewAPI {

    /**
     * Both the icon and the room id are empty, so the banner hides its icon and gets no tap
     * handler; the avatar is hidden only when head is empty.
     */
    override fun rootView(): View =
        BroadcastBannerBinder.inflate(
            context,
            info.head,
            context.getString(R.string.social_broadcast_lucky_gift, info.name, info.prize),
            "",
            ""
        )

    override fun animViewId(): Int = R.id.viewRoomBroadcastAnimView

    /**
     * No click listener or other state is set up for this banner beyond BroadcastBannerBinder, so
     * nothing is released here.
     */
    override fun destroy(view: View) {
    }
}
