/*
 * PK invitation broadcast: the name of the one who started a PK; a tap posts the info, whose
 * MainActivity.onEvent joins the PK and enters the room the server answers.
 */
package `in`.lanrelin.liveher.room_broadcast.views

import android.content.Context
import android.view.View
import org.greenrobot.eventbus.EventBus
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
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
        ).also { view ->
            view.findViewById<View>(R.id.viewRoomBroadcastAnimView)
                .setOnClickListenerDebounced { EventBus.getDefault().post(info) }
        }

    override fun animViewId(): Int = R.id.viewRoomBroadcastAnimView

    override fun destroy(view: View) {
    }
}
