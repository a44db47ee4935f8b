/*
 * The games and activities of the room game menu; a tap hands the view id to callBack.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.ActivityIconBean
import `in`.lanrelin.liveher.ui.holder.RoomGameMenuOtherHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class RoomGameMenuOtherAdapter(context: Context, val callBack: (viewId: Int) -> Unit) : RecyclerArrayAdapter<ActivityIconBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return RoomGameMenuOtherHolder(parent!!, callBack)
    }
}
