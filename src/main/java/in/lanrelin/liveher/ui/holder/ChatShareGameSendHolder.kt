/*
 * Renders one sent game-share chat bubble in a list. The head image gets its two values from the
 * listener's from-side methods. The share icon has rounded corners and a day/night placeholder,
 * and the share text is shown below it. Taps on the head and on the content background are both
 * passed back to the listener.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatShareGameSendBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform

class ChatShareGameSendHolder(p: ViewGroup, listener: ChatDateItemClickListener) 
    : ChatBaseHolder<ChatDataBean>(p, R.layout.item_chat_share_game_send, listener) {
    
    override fun setData(data: ChatDataBean) {
        super.setData(data)
        // The binding is rebuilt from itemView on every setData call, so the holder keeps no
        // binding field and looks the views up again each time a row is rebound.
        val b = ItemChatShareGameSendBinding.bind(itemView)
        
        b.imgChatItemHead.load(
            listener.fromMicFrame(),
            listener.fromHead()
        )
        
        b.imgChatItemHead.setOnClickListenerDebounced {
            listener.itemClick(dataPosition, data, this)
        }
        
        // Unlike the receive holders, no empty check is made on icon before loading it.
        b.imgShareIcon.loadImage(data.info.icon, context) {
            transform(CenterCropRoundCornerTransform(8.dp))
            // The placeholder is chosen when the row is bound, so a night-mode switch only shows
            // up after the row is rebound.
            placeholder(
                if (NightModeUtil.getNightMode()) 
                    R.mipmap.icon_default_room_night 
                else 
                    R.mipmap.icon_default_room
            )
        }
        
        b.txtShareContent.text = data.info.content
        
        // Tapping the content background passes info.action unchanged to goGameRoom, while the
        // head tap separately reports dataPosition and the row data.
        b.viewChatItemGiftContentBg.setOnClickListenerDebounced {
            listener.goGameRoom(data.info.action)
        }
    }
}
