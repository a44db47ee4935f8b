/*
 * The room's listeners who can be invited to its game; the invite button hands the user to invite.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.live.RoomOnlineUserBean
import `in`.lanrelin.liveher.ui.holder.GameUserListInviteHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class GameInviteListAdapter(context: Context, private val invite: (bean: RoomOnlineUserBean) -> Unit) : RecyclerArrayAdapter<RoomOnlineUserBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return GameUserListInviteHolder(parent!!, invite)
    }
}
