/*
 * Draws a voice-changer gift row from a JSON message body. It reads the recipient name, the
 * recipient ids, an everyone flag, the gift icon and a voice-change flag. A thank/resend button is
 * shown only when the current user is a recipient, or the gift went to everyone, and the current
 * user is not the sender. Tapping that button logs an analytics event and posts ShowGiftPanelEvent
 * with the sender's id and the NameBean's head and name.
 */
package `in`.lanrelin.liveher.live.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.view.View
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemLayoutRoomVoiceChangerGiftBinding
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

class RoomVoiceChangerGiftMsgHolder(itemView:View) : RoomMsgHolder(itemView) {

    @SuppressLint("CheckResult")
    override fun setData(data: ZegoRoomMessage,bean: NameBean) {
        val binding=ItemLayoutRoomVoiceChangerGiftBinding.bind(itemView)
        // These defaults stay in effect for any key the JSON lacks, and for all fields when
        // parsing throws, because the exception is swallowed and binding continues.
        var reciveName: String=""
        var change: Int=1
        var iseveryone: Boolean=false
        var gift_icon: String=""
        var recevice_uid: String=""
        try {
            val jsonObject=JSONObject(data.content)
            reciveName=jsonObject.optString("recevice_name","")
            change=jsonObject.optInt("changeVoice",1)
            iseveryone=jsonObject.optBoolean("iseveryone",false)
            gift_icon=jsonObject.optString("gift_icon","")
            recevice_uid=jsonObject.optString("recevice_uid","")
        }catch (e: JSONException){}

        binding.imgRoommsgGiftIcon.loadImage(gift_icon, context) {
            placeholder(R.mipmap.icon_gift_voicechanger)
        }
        // uid of the logged-in user, read from local preferences
        val currentUid = YSPreferencesManager.getMMMKV()?.getString(YSPreferencesManager.prefix.getKey("uid"), "") ?: ""
        // recevice_uid holds the receivers' ids joined by commas and the current id must equal one
        // of them; iseveryone passes whatever the ids are.
        if ((currentUid.isNotEmpty()&&recevice_uid.split(',').contains(currentUid))||iseveryone){
            if (data.fromUserID != currentUid){
                // This exposure event fires on every bind that shows the button, not once per
                // message.
                Count.getInstance().onEvent("sendgift_msg_thank_event")
                binding.imgRoommsgGiftResend.setOnClickListenerDebounced {
                    Count.getInstance().onEvent("sendgift_msg_thank_click")
                    EventBus.getDefault().post(ShowGiftPanelEvent(data.fromUserID,bean.head,bean.name))
                }
                binding.imgRoommsgGiftResend.visibility=View.VISIBLE
            }else{
                // INVISIBLE rather than GONE keeps the button's space reserved in the row.
                binding.imgRoommsgGiftResend.visibility=View.INVISIBLE
            }
        }else{
            binding.imgRoommsgGiftResend.visibility=View.INVISIBLE
        }


        // change equal to 1, which is also the default when the key is absent, selects
        // live_room_msg_middle_gift; any other value selects the _first variant. The recipient
        // name is inserted into the string, which is then parsed as HTML.
        binding.txtRoommsgGiftRname.text= Html.fromHtml(context.getString(if (change==1) R.string.live_room_msg_middle_gift else R.string.live_room_msg_middle_gift_first,reciveName))

    }

}
