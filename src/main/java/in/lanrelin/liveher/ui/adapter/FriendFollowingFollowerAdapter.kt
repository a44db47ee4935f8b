/*
 * The rows of the friends (type 1), following (type 2) or followers (type 3) page. Friends get the
 * row with the delete button, the other lists the row with the follow button; taps on a row's
 * buttons go to onInnerClick with the row's position, bean and the tapped view.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.response.FriendFollowingFollowerBean
import `in`.lanrelin.liveher.ui.holder.MyFollowerHolder
import `in`.lanrelin.liveher.ui.holder.MyFriendHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class FriendFollowingFollowerAdapter(
    context: Context,
    val type: Int,
    private val onInnerClick: (Int, FriendFollowingFollowerBean, View) -> Unit
) : RecyclerArrayAdapter<FriendFollowingFollowerBean>(context) {

    private val innerListener = object : InnerItemOnclickListener<FriendFollowingFollowerBean> {
        override fun innerClick(pos: Int, data: FriendFollowingFollowerBean, v: View) {
            onInnerClick(pos, data, v)
        }
    }

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return if (type == 1) MyFriendHolder(parent!!, innerListener) else MyFollowerHolder(parent!!, innerListener)
    }
}
