/*
 * The sent twin of ChatShareReceiveHolder: the same share bubble and taps, its head showing my avatar and frame,
 * bound to the sent row layout item_chat_share_send.
 */
package `in`.lanrelin.liveher.ui.holder

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatShareSendBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.moments.ui.MomentDetailActivity
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform

class ChatShareSendHolder(p: ViewGroup, listener: ChatDateItemClickListener) 
    : ChatBaseHolder<ChatDataBean>(p, R.layout.item_chat_share_send, listener) {
    
    override fun setData(data: ChatDataBean) {
        super.setData(data)
        val b = ItemChatShareSendBinding.bind(itemView)
        
        b.imgChatItemHead.load(
            listener.fromMicFrame(),
            listener.fromHead()
        )
        
        b.imgChatItemHead.setOnClickListenerDebounced {
            listener.itemClick(dataPosition, data, this)
        }
        
        // Visibility is set in both branches because a recycled view may still carry the state of
        // a previous row.
        if (data.info.type == 0) {
            b.imgShareIcon.visibility = View.GONE
        } else {
            b.imgShareIcon.visibility = View.VISIBLE
            // An empty icon string uses the bundled song-cover drawable instead of the room
            // placeholder, so no image load is started for it.
            if (data.info.icon.isNotEmpty()) {
                b.imgShareIcon.loadImage(data.info.icon, context) {
                    transform(CenterCropRoundCornerTransform(8.dp))
                    placeholder(
                        if (NightModeUtil.getNightMode()) 
                            R.mipmap.icon_default_room_night 
                        else 
                            R.mipmap.icon_default_room
                    )
                }
            } else {
                b.imgShareIcon.setImageResource(R.drawable.icon_default_song_cover)
            }
        }
        
        // isNullOrEmpty treats both null and "" as missing; for example, a title of "" shows the
        // generic R.string.title text.
        b.txtShareTitle.text = if (data.info.title.isNullOrEmpty()) 
            context.getText(R.string.title) 
        else 
            data.info.title
        
        if (data.info.type == 5) {
            // For type 5, content becomes the format argument of room_number, so a content of
            // "123" fills that string's placeholder.
            b.txtShareContent.text = context.getString(R.string.room_number, data.info.content)
        } else {
            b.txtShareContent.text = data.info.content
        }
        
        b.viewChatItemGiftContentBg.setOnClickListenerDebounced {
            // The listener is replaced on each bind, so the tap always uses the data from the
            // latest setData call; type 5 calls LoginManager directly rather than the listener.
            if (data.info.type == 5) {
                LoginManager.getInstance().goRoom(this.context, data.info.action)
            } else {
                // Every type other than 5, including 0, opens MomentDetailActivity with the "mid"
                // extra set to action.
                val intent = Intent(this.context, MomentDetailActivity::class.java)
                intent.putExtra("mid", data.info.action)
                this.context.startActivity(intent)
            }
        }
    }
}
