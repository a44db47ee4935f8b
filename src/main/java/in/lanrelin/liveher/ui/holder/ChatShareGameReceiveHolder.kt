/*
 * The received twin of ChatShareGameSendHolder: the same share bubble and taps, its head showing the peer's avatar and frame,
 * bound to the received row layout item_chat_share_game_receive.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatShareGameReceiveBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform

class ChatShareGameReceiveHolder(p: ViewGroup, listener: ChatDateItemClickListener) 
    : ChatBaseHolder<ChatDataBean>(p, R.layout.item_chat_share_game_receive, listener) {
    
    override fun setData(data: ChatDataBean) {
        super.setData(data)
        // The binding is rebuilt from itemView on every setData call, so the holder keeps no
        // binding field and looks the views up again each time a row is rebound.
        val b = ItemChatShareGameReceiveBinding.bind(itemView)
        
        b.imgChatItemHead.load(
            listener.toMicFrame(),
            listener.toHead()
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
