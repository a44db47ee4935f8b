/*
 * Binds one incoming quick-interaction chat row. It shows the avatar with its frame, the emoji
 * image taken from the message, replay and long-press handlers, and a strip of mood reactions
 * built from the message's like list. The holder does no handling of its own and forwards every
 * click to the shared ChatDateItemClickListener. Because setData runs again whenever a recycled
 * row is rebound, it sets every visibility and listener again each time.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.jakewharton.rxbinding3.view.longClicks
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatQuickInteractionReceiveBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.widget.ChapeauTextView

/**
 * 快捷互动
 */
class QuickInteractionReceiveHolder(parent: ViewGroup, listener: ChatDateItemClickListener) :
    ChatBaseHolder<ChatDataBean>(parent, R.layout.item_chat_quick_interaction_receive, listener) {

    /**
     * Binds to the existing itemView, so rows that are scrolled back into view reuse their
     * inflated layout.
     */
    @SuppressLint("CheckResult")
    override fun setData(data: ChatDataBean) {
        super.setData(data)
        val bind = ItemChatQuickInteractionReceiveBinding.bind(itemView)
        with(bind) {
            // The avatar uses the listener's toMicFrame and toHead values, where the send holder
            // uses the from pair.
            imgChatItemHead.load(listener.toMicFrame(), listener.toHead())
            imgChatItemHead.setOnClickListenerDebounced {
                listener.itemClick(dataPosition, data, this)
            }
            // The message text is used as the image source, with a placeholder drawable shown
            // until it loads.
            loadImage(mImgEmoji, data.msg, context) {
                placeholder(R.drawable.placeholder)
            }
            tvReplay.setOnClickListenerDebounced {
                listener.rePlayQuickInteraction(data.quickInteractionEmojiId)
            }
            // The long-click listener is only attached once subscribe() is called. The predicate
            // runs the callback and returns true, which consumes the long press.
            mImgEmoji.longClicks {
                listener.itemLongClick(data, layoutPosition, mImgEmoji)
                true
            }.subscribe()

            // With no likes the strip is only hidden. Its old children stay until a non-empty bind
            // clears them.
            if (data.like.isEmpty()) {
                viewLikeInMood.visibility = View.GONE
            } else {
                viewLikeInMood.visibility = View.VISIBLE
                // Recycled rows still hold the chips from their previous bind, and without this
                // call they would pile up.
                viewLikeInMood.removeAllViews()
                // Two identical reactions collapse into one chip showing "2". For example, [a, a]
                // gives one chip with the count, [a, b] gives two chips, and [a, a, a] gives three
                // chips because the size is not 2.
                if (data.like.size==2&&data.like[0].emoji== data.like[1].emoji){
                    val inflate = View.inflate(context, R.layout.item_mood, null)
                    val findViewById = inflate.findViewById<ImageView>(R.id.tv_mood)

                    // Takes the last emoji entry whose "key" matches and uses its "icon" value as
                    // a drawable resource id.
                    val path = CommonApplication.getEmojiList().lastOrNull { it["key"] == data.like[0].emoji }
                    if (path != null) findViewById.setImageResource(path["icon"]as Int)
                    inflate.findViewById<ChapeauTextView>(R.id.tv_mood_num).visibility = View.VISIBLE
                    inflate.findViewById<ChapeauTextView>(R.id.tv_mood_num).text = "2"
                    viewLikeInMood.addView(inflate)
                }else{
                    data.like.forEach {
                        val inflate = View.inflate(context, R.layout.item_mood, null)
                        inflate.findViewById<ChapeauTextView>(R.id.tv_mood_num).visibility = View.GONE
                        val findViewById = inflate.findViewById<ImageView>(R.id.tv_mood)
                        val path = CommonApplication.getEmojiList().lastOrNull { i -> i["key"] == it.emoji }
                        if (path != null) findViewById.setImageResource(path["icon"]as Int)
                        viewLikeInMood.addView(inflate)
                    }
                }
            }
            // A tap anywhere on the strip reports the whole item, not the single reaction that was
            // tapped.
            viewLikeInMood.setOnClickListenerDebounced {
                listener.likeMoodClick(data,layoutPosition,viewLikeInMood)
            }
        }
    }
}
