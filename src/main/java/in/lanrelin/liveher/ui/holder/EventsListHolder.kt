/*
 * Binds one room event card: host avatar and id, cover, title, type, subscriber count, start time
 * and room user count. Taps on five regions are routed to one optional InnerItemOnclickListener,
 * and each callback carries the current adapter position, the event and the tapped view, so the
 * listener tells the actions apart by the view. A status of 1 switches the card to a live layout
 * with a join control. Any other status shows subscribe or unsubscribe. The loading flag then
 * decides whether the join icon is shown.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.SizeUtils

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemEventsListBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.response.RoomEvents
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.utils.TimeUtils
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class EventsListHolder(p: ViewGroup, val innerListener: InnerItemOnclickListener<RoomEvents>?) :
    BaseViewHolder<RoomEvents>(p, R.layout.item_events_list) {

    override fun setData(data: RoomEvents) {
        val view = ItemEventsListBinding.bind(itemView)
        view.run {
            imgUserHead.loadImage(data.roomHead, context) {
                transform(CenterCropRoundCornerTransform(SizeUtils.dp2px(8F)))
                placeholder(if (NightModeUtil.getNightMode()) R.drawable.img_avator_night else R.drawable.img_avator)
            }
            txtUserName.text = data.roomName
            txtUserId.text = context.getString(R.string.events_user_id, data.rid.toString())
            imgCover.loadImage(data.eventCoverUrl, context) {
                transform(CenterCropRoundCornerTransform(SizeUtils.dp2px(12F)))
                placeholder(if (NightModeUtil.getNightMode()) R.drawable.img_events_cover_night else R.drawable.img_events_cover)
            }
            txtEventsTitle.text = data.name
            txtSubNum.text = data.subNum.toString()
            imgType.loadImage(data.typeIcon, context)
            txtType.text = data.typeName
            // startTime is in seconds
            txtSubTime.text =
                TimeUtils.getRoomEventTime(context, data.startTime * 1000)
            txtRoomNum.text = data.roomUserNum.toString()
            layoutUser.setOnClickListenerDebounced {
                // bindingAdapterPosition is read when the tap happens, not at bind time, so it
                // follows later moves of the item. With a null listener every tap is ignored.
                innerListener?.innerClick(bindingAdapterPosition, data, layoutUser)
            }
            layoutShare.setOnClickListenerDebounced {
                innerListener?.innerClick(
                    bindingAdapterPosition,
                    data,
                    layoutShare
                )
            }
            layoutJoin.setOnClickListenerDebounced {
                innerListener?.innerClick(
                    bindingAdapterPosition,
                    data,
                    layoutJoin
                )
            }
            imgCover.setOnClickListenerDebounced {
                innerListener?.innerClick(
                    bindingAdapterPosition,
                    data,
                    imgCover
                )
            }
            layoutSub.setOnClickListenerDebounced {
                innerListener?.innerClick(
                    bindingAdapterPosition,
                    data,
                    layoutSub
                )
            }
            // For status 1 the subscribe control is made INVISIBLE, which keeps its space, and the
            // join control is shown. Every other status removes the join control entirely with
            // GONE.
            if (data.status == 1) {
                layoutJoin.visibility = View.VISIBLE
                layoutSub.visibility = View.INVISIBLE
                groupNow.visibility = View.VISIBLE
                groupTime.visibility = View.GONE
                imgJoinIcon.loadImage(R.drawable.pic_video_hot, context)
            } else {
                layoutJoin.visibility = View.GONE
                layoutSub.visibility = View.VISIBLE
                // The subscribe control is selected only while the user is not subscribed.
                // isSubscribed 1 gives an unselected control with the unsubscribe label, and any
                // other value gives a selected control with the subscribe label.
                layoutSub.isSelected = (data.isSubscribed != 1)
                if (data.isSubscribed == 1) {
                    txtSubText.text = context.getString(R.string.events_unsub)
                } else {
                    txtSubText.text = context.getString(R.string.events_sub)
                }
                groupNow.visibility = View.GONE
                groupTime.visibility = View.VISIBLE
                imgJoinIcon.visibility = View.VISIBLE
            }
            // This check runs after both branches, so loading always wins: a loading item hides
            // the join icon even where a branch has just made it visible. It also resets the
            // icon's visibility on recycled holders.
            if (data.loading) {
                imgJoinIcon.visibility = View.INVISIBLE
            } else {
                imgJoinIcon.visibility = View.VISIBLE
            }
        }
    }
}
