/*
 * Binds the shared parts of a chat message row and gives subclasses helpers to call while binding
 * a ChatDataBean to their own views. Avatar, resend, reaction, long-press and tap helpers all
 * forward events to the one ChatDateItemClickListener, along with the message and a position.
 * Bubble styling reads a "??"-separated config from MMKV by bubble id and applies its slots as
 * background, text color and corner decorations. Tap handling keeps clickNum and doubleClickJob on
 * the holder, so taps are counted per holder rather than per view.
 */
package `in`.lanrelin.liveher.ui.holder

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jakewharton.rxbinding3.view.longClicks
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.loadChatBubbleWebp
import `in`.lanrelin.liveher.expansion.loadFile
import `in`.lanrelin.liveher.expansion.putPfs
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.model.MsgType
import `in`.lanrelin.liveher.widget.ChapeauTextView
import `in`.lanrelin.liveher.widget.FrameAvatar2View
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * T must be a MsgType, and listener receives every event routed by the helpers below.
 */
open class ChatBaseHolder<T:MsgType>(parent: ViewGroup,layoutResId:Int, val listener: ChatDateItemClickListener) :
    BaseViewHolder<T>(parent,layoutResId) {
    /**
     * Counts taps inside the current 300 ms window and is reset to 0 once that window resolves.
     */
    internal var clickNum = 0
    /**
     * Cancelled on each new tap, so only the delay started by the latest tap makes the decision.
     */
    private var doubleClickJob: Job? = null
    /**
     * Only margins are set here. For example, the first row gets a 24dp top margin, later rows get
     * 0, and every row gets 12dp below it.
     */
    override fun setData(data: T) {
        itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin =
                if (adapterPosition == 0) {
                    getDp(24)
                } else {
                    0
                }
            bottomMargin = getDp(12)
        }

    }

    /**
     * Loads the frame and head images, then sends clicks to itemClick with dataPosition and the
     * avatar view itself.
     */
    fun FrameAvatar2View.setupAvatar(
        micFrame: String,
        head: String,
        data: ChatDataBean
    ) {
        load(micFrame, head)
        setOnClickListenerDebounced {
            listener.itemClick(dataPosition, data, this)
        }
    }

    /**
     * Visibility is chosen from data.states: 1 shows pgbView, 2 shows resendView and 3103 shows
     * errorView. Any other value hides all three, and null views are skipped.
     */
    fun setupSendingStates(
        data: ChatDataBean,
        pgbView: View?,
        resendView: View?,
        errorView: View?
    ) {
        pgbView?.visibility = if (data.states == 1) View.VISIBLE else View.GONE
        resendView?.run {
            visibility = if (data.states == 2) View.VISIBLE else View.GONE
            setOnClickListenerDebounced {
                listener.itemClick(dataPosition, data, this)
            }
        }
        errorView?.visibility = if (data.states == 3103) View.VISIBLE else View.GONE
    }

    /**
     * Fills this group with one item_gift view per reaction, or hides the group when there are
     * none.
     */
    fun ViewGroup.setupLikeMood(
        data: ChatDataBean,
        root: View
    ) {
        if (data.like.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Rows are recycled, so icons from the previous binding must be cleared before new ones
        // are added.
        removeAllViews()
        // Two identical reactions are shown as a single icon with a count
        if (data.like.size == 2 && data.like[0].emoji == data.like[1].emoji) {
            val like =
                View.inflate(
                    root.context,
                    R.layout.item_gift,
                    null
                )
            like.findViewById<ImageView>(R.id.icon).setImageResource(
                (CommonApplication.getEmojiList().lastOrNull { it["key"] == data.like[0].emoji }?.get("icon") as Int?) ?: 0
            )
            like.findViewById<ChapeauTextView>(R.id.count).visibility = View.VISIBLE
            // The count is fixed at "2" because this branch only runs for exactly two equal
            // reactions.
            like.findViewById<ChapeauTextView>(R.id.count).text = "2"
            addView(like)
        } else {
            data.like.forEach {
                val like =
                    View.inflate(
                        root.context,
                        R.layout.item_gift,
                        null
                    )
                // Each reaction gets its own icon with no count, so three equal emojis still show
                // three icons.
                like.findViewById<ChapeauTextView>(R.id.count).visibility = View.GONE
                like.findViewById<ImageView>(R.id.icon).setImageResource(
                    (CommonApplication.getEmojiList().lastOrNull { i ->
                        i["key"] == it.emoji
                    }?.get("icon") as Int?) ?: 0
                )
                addView(like)
            }
        }
        // A click anywhere on the group goes to likeMoodClick with layoutPosition.
        setOnClickListenerDebounced {
            listener.likeMoodClick(data, layoutPosition, this)
        }
    }

    fun View.setupLongClickListener(data: ChatDataBean) {
        // Returning true consumes the long press, so it is not also handled as a click.
        longClicks {
            listener.itemLongClick(data, layoutPosition, this@setupLongClickListener)
            true
        }.subscribe()
    }

    /**
     * Trace: one tap sets clickNum to 1, and after 300 ms itemClick fires. Two taps within 300 ms
     * cancel the first job, so the second job sees 2 and calls itemDoubleClick. Three quick taps
     * leave 3, which matches neither branch, so only the reset happens.
     */
    fun View.setupDoubleClickListener(data: ChatDataBean) {
        setOnClickListener {
            clickNum++
            doubleClickJob?.cancel()
            // Wait briefly so a second tap can turn the click into a double click
            doubleClickJob = (context as LifecycleOwner).lifecycleScope.launch {
                delay(300)
                when (clickNum) {
                    1 -> {
                        listener.itemClick(dataPosition, data, it)
                    }
                    2 -> {
                        listener.itemDoubleClick(data, layoutPosition, it)
                    }
                }
                clickNum = 0
            }
        }
    }

    /**
     * isYouSelf true selects shape_message_you, and false selects shape_message_me.
     */
    fun View.defaultBg(isYouSelf: Boolean) {
        setBackgroundResource(if (isYouSelf) R.drawable.shape_message_you else R.drawable.shape_message_me)
    }

    fun showBubbleDecorate(index: Int, viewId: Int, bubbles: List<String>) {
        // Layouts without this view skip the decoration entirely.
        val imgView = itemView.findViewById<ImageView>(viewId) ?: return
        val strHolder = bubbles.getOrNull(index)
        // A missing or empty slot hides the decoration left over from a recycled row.
        if (strHolder.isNullOrEmpty()) {
            imgView.visibility = View.GONE
        } else {
            imgView.loadChatBubbleWebp(strHolder, imgView.context, 0)
            imgView.visibility = View.VISIBLE
        }
    }

    /**
     * Worked cases: bid 1 ignores the config and uses white for your own messages, otherwise the
     * resource color. For other ids, "#FF0000" in slot 1 parses to red. A value without "#", or
     * one that fails to parse, falls back as for bid 1. An empty slot always gives the resource
     * color.
     */
    fun TextView.showBubbleTextColor(bubbles: List<String>, bid: Int, isYouSelf: Boolean) {
        val colStr = bubbles.getOrNull(1)
        setTextColor(
            when (bid) {
                1 -> {
                    if (isYouSelf) Color.WHITE else getResColor(R.color.select_text_chat_me_left)
                }
                else -> {
                    if (colStr.isNullOrEmpty()) {
                        getResColor(R.color.select_text_chat_me_left)
                    } else {
                        if (colStr.contains("#")) {
                            try {
                                Color.parseColor(colStr)
                            } catch (e: IllegalArgumentException) {
                                if (isYouSelf) Color.WHITE else getResColor(R.color.select_text_chat_me_left)
                            }
                        } else {
                            if (isYouSelf) Color.WHITE else getResColor(R.color.select_text_chat_me_left)
                        }
                    }
                }
            }
        )
    }

    fun TextView.getResColor(colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }

    // Stored bubble config: background ?? text color ?? four corner decorations
    fun TextView.setBgAndColor(bid: Int, isYouSelf: Boolean) {
        // For example, bid 7 reads the key built from the prefix and "bubble_7".
        val key = getKey(YSPreferencesManager.prefix, "bubble_$bid")
        // A missing MMKV instance or key yields a single empty slot after the split, so every part
        // falls back to its default.
        val list = (YSPreferencesManager.getMMMKV()?.getString(key, "") ?: "").split("??")
        showBubbleMainPart(list, isYouSelf)
        showBubbleTextColor(list, bid, isYouSelf)
        // Slots 2 to 5 feed the top-left, top-right, bottom-left and bottom-right decorations.
        showBubbleDecorate(2, R.id.topleft, list)
        showBubbleDecorate(3, R.id.topright, list)
        showBubbleDecorate(4, R.id.bottomleft, list)
        showBubbleDecorate(5, R.id.bottomright, list)
    }

    fun TextView.showBubbleMainPart(
        bubbles: List<String>,
        isYouSelf: Boolean
    ) {
        val strHolder = bubbles.getOrNull(0)
        if (strHolder.isNullOrEmpty()) {
            defaultBg(isYouSelf)
        } else {
            // Slot 0 names a file; the first callback gets the loaded file and the second handles
            // failure.
            loadFile(bubbles[0], context, {
                val bmp = BitmapFactory.decodeFile(this.path)
                // Only bitmaps that carry a nine-patch chunk become the background; plain or
                // undecodable images use the default shape.
                if (bmp?.ninePatchChunk != null) {
                    background =
                        NinePatchDrawable(
                            resources,
                            bmp,
                            bmp.ninePatchChunk,
                            Rect(
                                getDp(13),
                                getDp(13),
                                getDp(13),
                                getDp(13)
                            ),
                            null
                        )
                } else {
                    defaultBg(isYouSelf)
                }
            }, {
                defaultBg(isYouSelf)
            })

        }
    }

    // The tip is shown only once, on the latest item
    fun View.setupTipVisibility(isLasted: Boolean) {
        // The flag defaults to true when it is unset or MMKV is missing. The first time the tip is
        // shown, putPfs stores false, so later bindings hide it.
        visibility = if (isLasted && (YSPreferencesManager.getMMMKV()
                ?.getBoolean(getKey(YSPreferencesManager.prefix, "isShowTip"), true) ?: true)){
            View.VISIBLE.also {
                putPfs("isShowTip", false)
            }
        }else View.GONE
    }

    // The subclasses call the view helpers above in function form, the view first.
    @JvmName("setupAvatarOf")
    fun setupAvatar(view: FrameAvatar2View, micFrame: String, head: String, data: ChatDataBean) = view.setupAvatar(micFrame, head, data)
    @JvmName("setupLikeMoodOf")
    fun setupLikeMood(view: ViewGroup, data: ChatDataBean, root: View) = view.setupLikeMood(data, root)
    @JvmName("setupLongClickListenerOf")
    fun setupLongClickListener(view: View, data: ChatDataBean) = view.setupLongClickListener(data)
    @JvmName("setupDoubleClickListenerOf")
    fun setupDoubleClickListener(view: View, data: ChatDataBean) = view.setupDoubleClickListener(data)
    @JvmName("setBgAndColorOf")
    fun setBgAndColor(view: TextView, bid: Int, isYouSelf: Boolean) = view.setBgAndColor(bid, isYouSelf)
    @JvmName("setupTipVisibilityOf")
    fun setupTipVisibility(view: View, isLasted: Boolean) = view.setupTipVisibility(isLasted)

    companion object
}
