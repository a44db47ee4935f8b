/*
 * The targets of the share panel.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.content.Context
import android.view.ViewGroup

import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import `in`.lanrelin.liveher.model.ShareCenterBean

class RoomShareCenterAdapter(context: Context) : RecyclerArrayAdapter<ShareCenterBean>(context) {
    /**
     * Every share target, whatever its view type, is drawn by ShareCenterHolder.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = ShareCenterHolder(parent)
}
