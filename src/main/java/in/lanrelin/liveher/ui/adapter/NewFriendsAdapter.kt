/*
 * The friend requests; accept and reject taps go to the listener.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.FriendBean
import `in`.lanrelin.liveher.ui.holder.NewFriendsHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Every holder gets this one listener, so a handler tells rows apart only by the position and
 * FriendBean it receives.
 */
class NewFriendsAdapter(context: Context, val listener: InnerItemOnclickListener<FriendBean>) : RecyclerArrayAdapter<FriendBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        // viewType is ignored, so all rows use NewFriendsHolder; !! throws if parent is null.
        return NewFriendsHolder(parent!!, listener)
    }
}
