/*
 * The card of a link or shared room in a moment: its icon, title and text. setData fills it from
 * the moment's LinkData and hides it when there is none.
 */
package `in`.lanrelin.liveher.moments.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.LinkData

/**
 * Builds its children in code: a 48dp square icon on the left and a column holding the title and
 * text that takes the remaining width. data keeps the last LinkData passed to setData and can be
 * read from outside but set only there.
 */
class LinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val imgIcon = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    /**
     * The title is cut to one line and the text below it to two.
     */
    private val txtTitle = TextView(context).apply { maxLines = 1; textSize = 14f; setTextColor(Color.parseColor("#262626")) }
    private val txtContent = TextView(context).apply { maxLines = 2; textSize = 12f; setTextColor(Color.parseColor("#8C8C8C")) }

    var data: LinkData? = null
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(8.dp, 8.dp, 8.dp, 8.dp)
        setBackgroundColor(Color.parseColor("#F5F5F5"))
        addView(imgIcon, LayoutParams(48.dp, 48.dp))
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(txtTitle)
            addView(txtContent)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = 8.dp })
    }

    fun setData(link: LinkData?) {
        data = link
        // null hides the whole card. The child views keep their earlier contents but are not
        // shown.
        if (link == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        imgIcon.loadImage(link.icon, context) {}
        txtTitle.text = link.title
        // When the link has no text, its url is shown in its place.
        txtContent.text = link.content.ifEmpty { link.url }
    }
}
