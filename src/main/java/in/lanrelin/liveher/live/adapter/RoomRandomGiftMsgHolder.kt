/*
 * Renders a chat row for a random-gift message by parsing the message's JSON content. It loads the
 * gift images, decides whether a return-gift button appears, and draws the gift count as a row of
 * digit images. setData binds the layout again on every call and resets each view it touches from
 * the current message, so a recycled row keeps nothing from earlier messages. Tapping the
 * return-gift button posts ShowGiftPanelEvent on the default EventBus with the sender ID and the
 * head and name from the passed NameBean. If the content is malformed JSON, the exception is
 * printed and the row is left as it was.
 */
package `in`.lanrelin.liveher.live.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemLayoutRoomRandomGiftBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.room_broadcast.event.ShowGiftPanelEvent
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.tycoon.model.NameBean
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * 房间礼物消息
 *
 */
class RoomRandomGiftMsgHolder(itemView: View) :
    RoomMsgHolder(itemView) {
    @SuppressLint("CheckResult")
    override fun setData(data: ZegoRoomMessage, bean: NameBean) {
        val viewBinding = ItemLayoutRoomRandomGiftBinding.bind(itemView)
        try {
            val jsonObject = JSONObject(data.content)
            // The count stays a string so each character can become one digit image; a missing key
            // gives "1", which draws a single digit.
            val giftNums = jsonObject.optString("gift_number", "1") // 礼物个数
            val iseveryone = jsonObject.optBoolean("iseveryone", false)
            val giftRandomIcon = jsonObject.optString("giftRandomIcon", "")
            // Each image shows the default placeholder until its URL loads, including when the key
            // is missing and the URL is empty.
            viewBinding.imgRoommsgGiftIcon.loadImage(giftRandomIcon, context) {
                placeholder(R.drawable.image_default)
            }
            viewBinding.mRandomGiftIcon.loadImage(
                jsonObject.optString(
                    "gift_icon", ""
                ), context
            ) {
                placeholder(R.drawable.image_default)
            }

            // 当前登录用户的 uid
            val uid = YSPreferencesManager.mMMKV?.getString(getKey(YSPreferencesManager.prefix, "uid"), "") ?: ""
            // 收礼人包含自己，或全员礼物且不是自己送的，才显示回礼按钮
            if (uid.isNotEmpty() && jsonObject.optString("recevice_uid", "")
                    .split(',').contains(uid) || iseveryone && data.fromUserID != uid
            ) {
                // This view event is counted on every bind that shows the button, so scrolling
                // back to the row counts it again.
                Count.getInstance().onEvent("sendgift_msg_thank_event")
                viewBinding.imgRoommsgGiftResend.setOnClickListenerDebounced {
                    Count.getInstance().onEvent("sendgift_msg_thank_click")
                    // The listener captures this message's sender, and every bind that shows the
                    // button replaces it.
                    EventBus.getDefault().post(ShowGiftPanelEvent(data.fromUserID, bean.head, bean.name))
                }
                viewBinding.imgRoommsgGiftResend.visibility = View.VISIBLE
            } else {
                // The button is hidden explicitly because a recycled row may still have it visible
                // from an earlier message.
                viewBinding.imgRoommsgGiftResend.visibility = View.GONE
            }
            viewBinding.txtRoommsgGiftRname.text = context.getString(
                R.string.live_room_random_gift_message,
                jsonObject.optString("recevice_name", "")
            )
            val giftNumRoot = viewBinding.linearRoommsgGiftNumsRoot
            // Without clearing, recycled rows would append new digits after the old ones.
            giftNumRoot.removeAllViews()
            // For example, "12" adds two 22 by 32 dp views showing num_1 and then num_2.
            for (index in 0 until giftNums.length) {
                val c = giftNums[index]
                val imageView = ImageView(giftNumRoot.context)
                giftNumRoot.addView(
                    imageView,
                    LinearLayout.LayoutParams(getDp(22), getDp(32))
                )
                // Subtracting the char '0' gives an Int offset, and any non-digit character such
                // as '+' falls through to num_0.
                val giftNum: Int = when (c - '0') {
                    0 -> R.drawable.num_0
                    1 -> R.drawable.num_1
                    2 -> R.drawable.num_2
                    3 -> R.drawable.num_3
                    4 -> R.drawable.num_4
                    5 -> R.drawable.num_5
                    6 -> R.drawable.num_6
                    7 -> R.drawable.num_7
                    8 -> R.drawable.num_8
                    9 -> R.drawable.num_9
                    else -> R.drawable.num_0
                }

                // Disk caching is turned off for these local drawable resources.
                imageView.loadImage(giftNum, giftNumRoot.context){
                    diskCacheStrategy(DiskCacheStrategy.NONE)
                }
            }
        } catch (e: JSONException) {
            // Only JSONException is caught, so images or listeners set before the failure stay in
            // place.
            e.printStackTrace()
        }
    }

}
