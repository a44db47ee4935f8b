/*
 * Binds one room entry of a discover list. It shows the room picture on a card with rounded top
 * corners, the country flag, the room name and the online count. A debounced tap on the picture
 * posts a sticky room-source event and then asks LoginManager to enter that room. Each setData
 * call binds the view binding to itemView again, so a recycled holder is fully redrawn from the
 * new bean.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemHotRoomDiscoverListBinding
import `in`.lanrelin.liveher.event.RoomSourceEvent
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.loadNationalFlag2
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toTopRoundRect
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.RoomListBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

import org.greenrobot.eventbus.EventBus

class DiscoverHomeCountryHolder(p: ViewGroup) :
    BaseViewHolder<RoomListBean>(p, R.layout.item_hot_room_discover_list) {

    @SuppressLint("CheckResult")
    override fun setData(bean: RoomListBean) {
        val view = ItemHotRoomDiscoverListBinding.bind(itemView)
        view.run {
            viewContent.toTopRoundRect(12.dp)
            imgPic.loadImage(bean.room_head, context) {
                placeholder(R.drawable.img_lookpng)
            }
            mFlagView.loadNationalFlag2(
                bean.country, view.root.context, 2.dp, false
            )
            txtDes.text = bean.room_name
            txtNow.text = bean.online.toString()
            // The sticky event is posted before goRoom, so EventBus already holds it for any
            // subscriber that registers once the room opens.
            imgPic.setOnClickListenerDebounced {
                EventBus.getDefault().postSticky(RoomSourceEvent("200-1101"))
                LoginManager.getInstance().goRoom(bean.roomId)
            }
        }
    }
}
