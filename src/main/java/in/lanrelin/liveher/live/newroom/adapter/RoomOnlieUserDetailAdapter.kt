/*
 * The room's online users in the online list: a group's title row (role_type 1-4) is drawn by
 * RoomOnlieUserTitleHolder, a user by RoomOnlieUserDetailHolder. Title rows carry no aid and so
 * compare equal; addAllWithoutRepeat keeps each of them and repeats no user.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.content.Context
import android.view.ViewGroup

import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import `in`.lanrelin.liveher.model.live.RoomOnlineUserBean

class RoomOnlieUserDetailAdapter(context: Context) : RecyclerArrayAdapter<RoomOnlineUserBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        if (viewType != 0) RoomOnlieUserTitleHolder(parent) else RoomOnlieUserDetailHolder(parent)

    override fun getViewType(position: Int): Int = getItem(position).role_type

    override fun addAllWithoutRepeat(collection: Collection<RoomOnlineUserBean>?) {
        val kept = allData
        addAll(collection.orEmpty().filter { it.role_type != 0 || it !in kept && kept.add(it) })
    }
}
