/*
 * The rooms of the user's country on the discover page under the page header (an ItemView), one
 *  * DiscoverHomeCountryHolder per room.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.response.RoomListBean
import `in`.lanrelin.liveher.ui.holder.DiscoverHomeCountryHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class DiscoverHomeAdapter(context: Context) : RecyclerArrayAdapter<RoomListBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return DiscoverHomeCountryHolder(parent!!)
    }
}
