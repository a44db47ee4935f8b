/*
 * Builds the chat row announcing that a user created a roshambo game. The sender's display name
 * and avatar come from VIPResManager, looked up by fromUserName. The avatar opens that user's info
 * card, the text is an HTML-formatted string with the name, and a contribution badge reflects the
 * sender's rank.
 */
package `in`.lanrelin.liveher.live.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoshamboCreateRoomMessageBinding
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.tycoon.VIPResManager
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import org.greenrobot.eventbus.EventBus

class RoomRoshamboCreateMsgHolder(parent: ViewGroup) : BaseViewHolder<ZegoRoomMessage>(parent, R.layout.item_roshambo_create_room_message) {

    @SuppressLint("SetTextI18n")
    override fun setData(data: ZegoRoomMessage) {
        // boss supplies both the avatar URL and the display name, and the same head URL is reused
        // in the click event.
        val boss = VIPResManager.getInstance().getNameInfo(data.fromUserName)
        ItemRoshamboCreateRoomMessageBinding.bind(itemView).apply {
            imgHead.setOnClickListenerDebounced {
                val event = OpenInfoCardEvent().apply {
                    // The info card is keyed by fromUserID, while the name lookup above uses
                    // fromUserName.
                    aid = data.fromUserID
                    head = boss.head
                }
                EventBus.getDefault().post(event)
            }
            imgHead.loadImage(boss.head, imgHead.context){
                placeholder(R.drawable.default_avatar_male)
                circleCrop()
            }
            txtRoomMsgRoshamboCname.text =  Html.fromHtml(context.getString(R.string.cmd_roshambo_voice_create_with_channel, boss.name))
            imgRoomMsgRoshamboPk.setOnClickListenerDebounced { }

            // The rank view is filled with the rankType and rank returned for the sender's user id
            // from RoomBizV2.
            RoomBizV2.getInstance().findContributionDataByUid(data.fromUserID).let {
                mContributeRankView.set(it.rankType,it.rank)
            }


        }


    }
}
