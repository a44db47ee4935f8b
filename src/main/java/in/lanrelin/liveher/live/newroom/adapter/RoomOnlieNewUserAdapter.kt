/*
 * The users new in the room; onClick gets the tapped view's id, the user and the position
 * (greet, invite to a mic, open the card).
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.content.Context
import android.view.ViewGroup

import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import `in`.lanrelin.liveher.model.live.RoomOnlineUserBean

class RoomOnlieNewUserAdapter(context: Context, private val onClick: (Int, RoomOnlineUserBean, Int) -> Unit) :
    RecyclerArrayAdapter<RoomOnlineUserBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = RoomOnlieNewUserHolder(parent, onClick)
}
