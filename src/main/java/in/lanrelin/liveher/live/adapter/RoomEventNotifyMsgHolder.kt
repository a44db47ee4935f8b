/*
 * Binds a chat-list row for a room message whose payload is a RoomEvent. The row shows the event
 * cover, its name, either the start time or an ongoing label, and a subscribe toggle. setData
 * stores the event in mRoomEvent, fills the row and attaches the click handlers. Tapping the row
 * opens the event detail screen, and tapping the toggle sends a request through subAction. After a
 * response, checkSubStatus flips the toggle, writes the new state into mRoomEvent and adds or
 * removes a calendar reminder. The toggle view's selected state decides which request is sent and
 * which state follows.
 */
package `in`.lanrelin.liveher.live.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomNotifyMsgBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.mall.ex.ndp
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.model.live.RoomEvent
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.room_activity.controller.RoomEventCalendarController
import `in`.lanrelin.liveher.room_activity.model.DisplayModel
import `in`.lanrelin.liveher.room_activity.model.RoomEventModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.act.RoomEventDetailActivity
import `in`.lanrelin.liveher.utils.TimeUtils
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

/**
 * Rows whose message content is not a RoomEvent are skipped by setData, so the recycled view keeps
 * whatever it showed before.
 */
class RoomEventNotifyMsgHolder(val p: ViewGroup) : BaseViewHolder<ZegoRoomMessage>(p, R.layout.item_room_notify_msg) {

    /**
     * One endpoint serves both subscribing and unsubscribing; the direction goes in the request
     * body, not the path.
     */
    val mSubUrl = HttpUrls.BASEURL_V2 + "/room_service/room_event/sub_event"

    /**
     * Built on the first toggle request and then reused for every later tap on this holder.
     */
    val mOKGoRequest: BaseNetRequest<BaseResponse> by lazy {
        OKGoRequest(
            BaseParser(BaseResponse::class.java)
        )
    }

    /**
     * Last event bound by setData; checkSubStatus writes the subscription state into it, so it
     * must be assigned before checkSubStatus runs.
     */
    var mRoomEvent: RoomEvent? = null

    override fun setData(data: ZegoRoomMessage) {
        val context = p.context
        (data.contentObj as? RoomEvent)?.let { roomEvent ->
            mRoomEvent = roomEvent
            // The binding is recreated on every bind and each listener below is reassigned, so the
            // handlers always capture the current roomEvent.
            val binding = ItemRoomNotifyMsgBinding.bind(itemView)
            // Debounced at one second, so rapid repeated taps start only one detail screen.
            binding.root.setOnClickListenerDebounced(1000L) {
                val intent = Intent(this.context, RoomEventDetailActivity::class.java)
                // The eventId is passed as a string, and source 5 tags the entry point.
                intent.putExtra("eventId", roomEvent.eventId.toString())
                intent.putExtra("source", 5)
                this.context.startActivity(intent)
            }
            binding.mRoomEventSubView.toRoundRect(getDp(100))
            binding.root.toRoundRect(8.ndp)
            binding.mImage.loadImage(roomEvent.eventCoverUrl,context)
            binding.mEventNameView.text = roomEvent.name
            // The initial state comes from the server flag; isAction stays false, so plain binding
            // never changes the calendar.
            checkSubStatus(binding, roomEvent.isSubscribed, context)
            // Status 0 shows the formatted start time and the toggle; any other status shows the
            // ongoing label and hides the toggle.
            if (roomEvent.status == 0) {
                binding.startTimeView.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context,R.drawable.ic_event_time_un_start),null,null,null)
                // startTime is in seconds and the formatter takes milliseconds, so 1700 seconds
                // becomes 1700000.
                binding.startTimeView.text = TimeUtils.getRoomEventTime(context,roomEvent.startTime * 1000)
                binding.startTimeView.setTextColor(android.graphics.Color.parseColor("#FFCCCCCC"))
                binding.mRoomEventSubView.visibility = View.VISIBLE
            } else {
                binding.mRoomEventSubView.visibility = View.GONE
                binding.startTimeView.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context,R.drawable.ic_event_time_start),null,null,null)
                binding.startTimeView.text = context.getString(R.string.ongoing)
                binding.startTimeView.setTextColor(ContextCompat.getColor(context,R.color.report_other))
            }

            binding.mRoomEventSubView.setOnClickListenerDebounced {
                // Selected means currently subscribed, so that path asks for confirmation before
                // the request, while the unselected path sends it at once.
                if (binding.mRoomEventSubView.isSelected) {
                    val errMsg = context.getString(R.string.are_you_sure_you_want_to_cancel_the_subscription)
                    val pInfo = context.getString(R.string.room_event_push_tip)
                    val showDialog = TipCommonDialog(
                        context = context,
                        title = errMsg,
                        content = "",
                        confirmText = pInfo,
                        confirmBlock = {
                            subAction(binding, roomEvent, context)
                            Count.getInstance().onEventV2(
                                "room_event_client",
                                mapOf(
                                    "room_id" to RoomBizV2.getInstance().roomID,
                                    "room_event_id" to roomEvent.eventId,
                                    "room_event_client_action " to 6,
                                    "room_event_client_source " to 5
                                )
                            )
                        }
                    )
                    showDialog.show()
                } else {
                    // The event is logged before the request is sent, so it is counted even if the
                    // request then fails.
                    Count.getInstance().onEventV2(
                        "room_event_client",
                        mapOf(
                            "room_id" to RoomBizV2.getInstance().roomID,
                            "room_event_id" to roomEvent.eventId,
                            "room_event_client_action " to 5,
                            "room_event_client_source " to 5
                        )
                    )
                    subAction(binding, roomEvent, context)
                }
            }

        }

    }

    fun subAction(
        binding: ItemRoomNotifyMsgBinding,
        roomEvent: RoomEvent,
        context: Context
    ) {
        // The body is derived from the toggle before any change: a selected toggle sends subOpt 1
        // and an unselected one sends 0. On a response with code 0 the block applies the opposite
        // state to the tapped event. The success toast appears only when
        // the new state is subscribed and the code is 0; otherwise the server message is shown.
        // Errors only toast and leave the toggle unchanged.
        val wasSelected = binding.mRoomEventSubView.isSelected
        mOKGoRequest.post3(
            url = mSubUrl,
            postJson = toJson {
                put("subOpt", if (wasSelected) 1 else 0)
                put("eventId", roomEvent.eventId)
            },
            block = {
                if (it.code == 0) {
                    val bound = mRoomEvent
                    mRoomEvent = roomEvent
                    checkSubStatus(
                        binding,
                        if (!wasSelected) 1 else 0,
                        context,
                        isAction = true
                    )
                    if (bound !== roomEvent) {
                        mRoomEvent = bound
                        bound?.let { b -> checkSubStatus(binding, b.isSubscribed, context) }
                    }
                }
                if (!wasSelected && it.code == 0) {
                    toastShort(context.getString(R.string.reserved_successfully))
                } else {
                    toastShort(it.msg)
                }
            },
            fail = {
                toastShort(it)
            })
    }


    /**
     * Applies subStatus, where 1 means subscribed, to the model and the toggle; with isAction true
     * it also syncs the device calendar.
     */
    fun checkSubStatus(
        binding: ItemRoomNotifyMsgBinding,
        subStatus: Int, context: Context, isAction: Boolean = false
    ) {
        // Keeps the bound model in step, so binding the same object again shows the new state.
        mRoomEvent?.isSubscribed = subStatus
        binding.mRoomEventSubView.isSelected = subStatus == 1
        // The branch both sets the icon and yields the label text.
        binding.mSubText.text = if (subStatus == 1) {
            if (isAction) {
                mRoomEvent?.let {
                    val roomEventModel = RoomEventModel().also { model ->
                        model.name = it.name
                        model.startTimeDisplayModel = DisplayModel("", it.startTime)
                        // Times are in seconds, so dividing the difference by 3600 gives whole
                        // hours: 9000 seconds gives 2, and anything under an hour gives 0.
                        model.duration = (it.endTime - it.startTime) / 60 / 60
                    }
                    // Reached only after a user action, never on plain binding.
                    RoomEventCalendarController.showTipAuthorityDialog(context, roomEventModel)
                }
            }
            binding.mSubIcon.setImageResource(R.drawable.icon_rob_tag_selected)
            context.getString(R.string.reserved_text)
        } else {
            if (isAction) {
                // The calendar entry is removed by event name, so an event with a null name leaves
                // the calendar untouched.
                mRoomEvent?.let { event ->
                    event.name?.let { name -> RoomEventCalendarController.removeSubCalendar(context, name) }
                }
            }
            binding.mSubIcon.setImageResource(R.drawable.icon_rob_tag_unselect)
            context.getString(R.string.reserved_un_text)
        }
    }

}
