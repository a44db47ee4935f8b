/*
 * PK start broadcast: the anchor whose PK has begun; a tap opens the anchor's room.
 */
package `in`.lanrelin.liveher.room_broadcast.views

import android.content.Context
import android.view.View
import `in`.lanrelin.liveher.room_broadcast.R
import `in`.lanrelin.liveher.room_broadcast.model.PkStartNotifyInfo

class PkStartNotifyAnimViewImpl(val context: Context, val info: PkStartNotifyInfo) : AnimViewAPI {

    override fun rootView(): View =
        BroadcastBannerBinder.inflate(
            context,
            info.head,
            context.getString(R.string.social_broadcast_pk_start, info.name),
            "",
            info.room_id
        )

    override fun animViewId(): Int = R.id.viewRoomBroadcastAnimView

    override fun destroy(view: View) {
    }
}
