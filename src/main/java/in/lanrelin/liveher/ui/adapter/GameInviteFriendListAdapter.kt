/*
 * The friends who can be invited to the room's game; the invite button hands the friend to invite.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.response.GameFriend
import `in`.lanrelin.liveher.ui.holder.GameFriendListInviteHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class GameInviteFriendListAdapter(context: Context, private val invite: (bean: GameFriend) -> Unit) : RecyclerArrayAdapter<GameFriend>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return GameFriendListInviteHolder(parent!!, invite)
    }
}
