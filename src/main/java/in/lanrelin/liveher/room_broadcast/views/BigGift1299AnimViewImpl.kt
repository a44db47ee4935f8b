/*
 * Big-gift broadcast: the sender, the receiver and the count of a big gift, with the gift's icon; a tap opens the room it was sent in.
 */
package `in`.lanrelin.liveher.room_broadcast.views

import android.content.Context
import android.view.View
import `in`.lanrelin.liveher.room_broadcast.R
import `in`.lanrelin.liveher.room_broadcast.model.BigGiftInfo

class BigGift1299AnimViewImpl(val context: Context, val info: BigGiftInfo) : AnimViewAPI {

    override fun rootView(): View =
        BroadcastBannerBinder.inflate(
            context,
            info.from_head,
            context.getString(R.string.social_broadcast_big_gift, info.from_name, info.to_name, info.number),
            info.gift_icon,
            info.roomid
        )

    override fun animViewId(): Int = R.id.viewRoomBroadcastAnimView

    override fun destroy(view: View) {
    }
}
