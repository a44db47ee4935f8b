/*
 * The sent twin of ChatShareRoomReceiveHolder: the same share bubble and taps, its head showing my avatar and frame,
 * bound to the sent row layout item_chat_share_room_send.
 */
package `in`.lanrelin.liveher.ui.holder

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatShareRoomSendBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.model.RidData
import `in`.lanrelin.liveher.moments.ui.MomentDetailActivity
import `in`.lanrelin.liveher.utils.GsonUtil
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform

class ChatShareRoomSendHolder(p: ViewGroup, listener: ChatDateItemClickListener) 
    : ChatBaseHolder<ChatDataBean>(p, R.layout.item_chat_share_room_send, listener) {
    
    override fun setData(data: ChatDataBean) {
        super.setData(data)
        val b = ItemChatShareRoomSendBinding.bind(itemView)

        b.imgChatItemHead.load(
            listener.fromMicFrame(),
            listener.fromHead()
        )
        
        b.imgChatItemHead.setOnClickListenerDebounced {
            listener.itemClick(dataPosition, data, this)
        }
        
        // Visibility is set in both branches so that a recycled row does not keep a previous row's
        // icon state.
        if (data.info.type == 0) {
            b.imgShareIcon.visibility = View.GONE
        } else {
            b.imgShareIcon.visibility = View.VISIBLE
            // An empty icon string uses the song-cover drawable; otherwise the URL loads with 8dp
            // rounded corners and a day/night placeholder chosen when the row is bound.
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
        
        b.txtShareTitle.text = if (data.info.title.isNullOrEmpty()) 
            context.getText(R.string.title) 
        else 
            data.info.title
        
        // The text color is reset on every bind, whatever the type.
        b.txtShareContent.setTextColor(ContextCompat.getColor(context, R.color.main_blue))
        
        // Only type 5 calls setRid; other types show content as plain text.
        if (data.info.type == 5) {
            if (data.info.ridInfo.isNotEmpty()) {
                try {
                    // Any exception thrown while parsing, such as one from malformed JSON, is
                    // caught and falls back to content with level 0; for example, a ridInfo of "{"
                    // shows content at level 0.
                    val ridData = GsonUtil.fromJson(data.info.ridInfo, RidData::class.java)
                    b.txtShareContent.setRid(ridData.rid, ridData.level)
                } catch (e: Exception) {
                    b.txtShareContent.setRid(data.info.content, 0)
                }
            } else {
                // An empty ridInfo skips parsing and takes the same content-with-level-0 path as a
                // parse failure.
                b.txtShareContent.setRid(data.info.content, 0)
            }
        } else {
            b.txtShareContent.getTextView().text = data.info.content
        }
        
        b.viewChatItemGiftContentBg.setOnClickListenerDebounced {
            // Type 5 calls listener.goRoom with action, whereas ChatShareReceiveHolder calls
            // LoginManager directly; all other types open MomentDetailActivity with "mid" set to
            // action.
            if (data.info.type == 5) {
                listener.goRoom(data.info.action)
            } else {
                val intent = Intent(this.context, MomentDetailActivity::class.java)
                intent.putExtra("mid", data.info.action)
                this.context.startActivity(intent)
            }
        }
    }
}
