/*
 * The room's members; showMenu gives the owner and vice owners each member's menu.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.content.Context
import android.view.ViewGroup

import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingMemberViewModel

/**
 * showMenu and listener are fixed for the adapter's life, so switching the member menu on or off
 * needs a new adapter.
 */
class RoomMemberUserAdapter(
    context: Context,
    private val showMenu: Boolean,
    private val listener: InnerItemOnclickListener<RoomSettingMemberViewModel.RoomMemberUserBean>
) : RecyclerArrayAdapter<RoomSettingMemberViewModel.RoomMemberUserBean>(context) {
    /**
     * Every row gets the same showMenu flag and listener, so one listener receives the taps of all
     * members.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        RoomMemberUserHolder(parent, showMenu, listener)
}
