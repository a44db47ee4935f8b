/*
 * Binds one outgoing quick-interaction chat row. It shows the sender avatar and the emoji image, a
 * progress, resend or error marker chosen from the message's states value, the replay and
 * long-press handlers, and a mood-reaction strip. setData runs on every rebind of a recycled view,
 * so each visibility is written explicitly. The states checks are mutually exclusive, which means
 * at most one marker is visible at a time and none is shown for any other value. All user actions
 * are passed to ChatDateItemClickListener.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.jakewharton.rxbinding3.view.longClicks
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatQuickInteractionSendBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.widget.ChapeauTextView

/**
 * 快捷互动
 */
class QuickInteractionSendHolder(parent: ViewGroup, listener: ChatDateItemClickListener) :
    ChatBaseHolder<ChatDataBean>(parent, R.layout.item_chat_quick_interaction_send, listener) {


    /**
     * The annotation silences the lint check on the Disposable returned by subscribe() further
     * down.
     */
    @SuppressLint("CheckResult")
    override fun setData(data: ChatDataBean) {
        super.setData(data)
        val bind = ItemChatQuickInteractionSendBinding.bind(itemView)
        with(bind) {
            // The sender side reads fromMicFrame and fromHead from the listener.
            imgChatItemHead.load(listener.fromMicFrame(), listener.fromHead())
            imgChatItemHead.setOnClickListenerDebounced {
                listener.itemClick(dataPosition, data, this)
            }
            loadImage(mImgEmoji, data.msg, context) {
                placeholder(R.drawable.placeholder)
            }
            // The spinner shows only while states is 1.
            pgbChatItem.visibility = if (data.states == 1) View.VISIBLE else View.GONE
            // The resend frame shows only when states is 2.
            frameChatItemResend.visibility = if (data.states == 2) View.VISIBLE else View.GONE
            // Resend reuses the generic itemClick callback, so the listener tells it apart from an
            // avatar tap using only the arguments it receives.
            frameChatItemResend.setOnClickListenerDebounced {
                listener.itemClick(dataPosition, data, this)
            }
            // The error frame appears only for states 3103. For example, states 0 hides all three
            // markers.
            frameChatItemError.visibility = if (data.states == 3103) View.VISIBLE else View.GONE
            // Passes only the emoji id from the message, so replaying does not depend on the bound
            // view.
            tvReplay.setOnClickListenerDebounced {
                listener.rePlayQuickInteraction(data.quickInteractionEmojiId)
            }
            // Returning true marks the long press as handled.
            mImgEmoji.longClicks {
                listener.itemLongClick(data, layoutPosition, mImgEmoji)
                true
            }.subscribe()


            if (data.like.isEmpty()) {
                viewLikeInMood.visibility = View.GONE
            } else {
                viewLikeInMood.visibility = View.VISIBLE
                // Old chips are removed before new ones are added, so each bind shows only the
                // current like list.
                viewLikeInMood.removeAllViews()
                // A pair of equal reactions becomes a single chip with the count text set to "2".
                if (data.like.size==2&&data.like[0].emoji== data.like[1].emoji){
                    val inflate = View.inflate(context, R.layout.item_mood, null)
                    val findViewById = inflate.findViewById<ImageView>(R.id.tv_mood)

                    // The icon drawable comes from the "icon" value of the last emoji list entry
                    // whose "key" matches the reaction.
                    val path = CommonApplication.getEmojiList().lastOrNull { it["key"] == data.like[0].emoji }
                    if (path != null) findViewById.setImageResource(path["icon"]as Int)
                    inflate.findViewById<ChapeauTextView>(R.id.tv_mood_num).visibility = View.VISIBLE
                    inflate.findViewById<ChapeauTextView>(R.id.tv_mood_num).text = "2"
                    viewLikeInMood.addView(inflate)
                }else{
                    // Otherwise there is one chip per entry with its count hidden, including
                    // duplicates when there are more than two.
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


            // The callback receives the strip view itself along with the item and its layout
            // position.
            viewLikeInMood.setOnClickListenerDebounced {
                listener.likeMoodClick(data,layoutPosition,viewLikeInMood)
            }

        }
    }
}
