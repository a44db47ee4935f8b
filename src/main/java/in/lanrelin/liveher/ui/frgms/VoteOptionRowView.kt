/*
 * A row of the vote forms: its title (the android:tag given in the layout), the chosen value on
 * the other side and, for the gift row, the chosen gift's icon.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.expansion.loadImage

class VoteOptionRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val contentView = TextView(context)
    private val iconView = ImageView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        titleView.text = tag as? CharSequence
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(contentView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val size = (24 * resources.displayMetrics.density).toInt()
        iconView.isVisible = false
        addView(iconView, LayoutParams(size, size))
    }

    fun setSubTitleContent(content: String) {
        contentView.text = content
    }

    /** Shows the picture of the url beside the value, or hides it for an empty url. */
    fun setSunIcon(url: String) {
        iconView.isVisible = url.isNotEmpty()
        if (url.isNotEmpty()) iconView.loadImage(url, context)
    }
}
