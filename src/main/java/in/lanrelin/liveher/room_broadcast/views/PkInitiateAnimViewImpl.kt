/*
 * PK invitation broadcast: the name of the one who started a PK.
 */
package `in`.lanrelin.liveher.room_broadcast.views

import android.content.Context
import android.view.View
import `in`.lanrelin.liveher.room_broadcast.R
import `in`.lanrelin.liveher.room_broadcast.model.PkInitiateInfo

class PkInitiateAnimViewImpl(val context: Context, val info: PkInitiateInfo) : AnimViewAPI {

    override fun rootView(): View =
        BroadcastBannerBinder.inflate(
            context,
            "",
            context.getString(R.string.social_broadcast_pk_initiate, info.name),
            "",
            ""
        )

    override fun animViewId(): Int = R.id.viewRoomBroadcastAnimView

    override fun destroy(view: View) {
    }
}
