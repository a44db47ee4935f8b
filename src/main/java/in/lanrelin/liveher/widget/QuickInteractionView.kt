/*
 * A row of quick interaction emojis above the chat input. setData shows the given emojis (for the
 * chat with aid); tapping one hands it to the quick-action callback, which sends it.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import `in`.lanrelin.liveher.api.EmojiApi

class QuickInteractionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var onQuickAction: ((EmojiApi.EmojiBean) -> Unit)? = null
    var aid: String = ""
        private set

    init {
        orientation = HORIZONTAL
    }

    fun setOnQuickAction(action: (EmojiApi.EmojiBean) -> Unit) {
        onQuickAction = action
    }

    fun setData(list: List<EmojiApi.EmojiBean>, aid: String) {
        this.aid = aid
        removeAllViews()
        val density = resources.displayMetrics.density
        val size = (36 * density).toInt()
        val gap = (6 * density).toInt()
        list.forEach { bean ->
            val icon = ImageView(context).apply {
                setOnClickListener { onQuickAction?.invoke(bean) }
            }
            Glide.with(icon).load(bean.icon).into(icon)
            addView(icon, LayoutParams(size, size).apply { marginEnd = gap })
        }
        visibility = if (list.isEmpty()) GONE else VISIBLE
        (parent as? ViewGroup)?.requestLayout()
    }
}
