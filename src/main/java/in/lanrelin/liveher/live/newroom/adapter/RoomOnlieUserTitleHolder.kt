/*
 * Fills a section header row with a localized title chosen from role_type.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.view.ViewGroup
import android.widget.TextView
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.model.live.RoomOnlineUserBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomOnlieUserTitleHolder(p: ViewGroup) :
    BaseViewHolder<RoomOnlineUserBean>(p, R.layout.layout_room_bottom_user_title) {
    override fun setData(data: RoomOnlineUserBean) {
        itemView.apply {
            // The layout root must be a TextView; if it is not, the row is left untouched.
            if (this is TextView) {
                this.setText(
                    when (data.role_type) {
                        1 -> R.string.bp_owner
                        2 -> R.string.bp_administrator
                        3 -> R.string.guest
                        else -> R.string.all_user
                    }
                )
            }
        }
    }

}
