/*
 * Inflates the badge-wear layout into this ConstraintLayout and keeps its add icon and label
 * views. Setting status swaps the icon between the worn and unworn images and shows the label only
 * while worn.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import `in`.lanrelin.liveher.R

/**
 * 徽章佩戴组件
 */
class BadgeWearView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var add: ImageView? = null
    private var wearing: Boolean = false
    private var text: TextView? = null
    private var viewRoot: View? = null
    init {
        val contentView = View.inflate(context, R.layout.layout_badge_wear_view, this)
        add = contentView.findViewById(R.id.add)
        text = contentView.findViewById(R.id.wear_text)
        viewRoot = contentView
    }

    /**
     * The getter returns the stored flag, which starts false, but the icon and label only change
     * once status is assigned.
     */
    var status: Boolean
        get() = wearing
        set(value) {
            wearing = value
            add?.setImageResource(if (value) R.drawable.icon_room_2_badge_wear else R.drawable.icon_room_2_badge_unwear)
            text?.apply { visibility = if (value) View.VISIBLE else View.GONE }
        }
}
