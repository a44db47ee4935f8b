/*
 * The strip of tabs above the tab dialogs' web page: each tab shows its icon and title, and the
 * selected tab is drawn opaque and the others dimmed. The selection follows the tabs the item
 * click listener accepts, starting at startIndex.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.ActivityIconBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Keeps selectedIndex as the only selection state: the click wrapper writes it and each bound row
 * reads it to pick its alpha. Rows are built in code as a vertical column with the icon above the
 * title, so no layout file is involved.
 */
abstract class TabIconAdapter(context: Context, startIndex: Int) : RecyclerArrayAdapter<ActivityIconBean>(context) {

    var selectedIndex: Int = startIndex

    override fun setOnItemClickListener(listener: OnItemClickListener?) {
        // The wrapper stores the clicked position before forwarding, so the listener already sees
        // the new selectedIndex; negative positions are forwarded but leave the selection as it
        // was. A row redraws its highlight only when it is bound again.
        super.setOnItemClickListener(if (listener == null) null else OnItemClickListener { position ->
            if (position >= 0) selectedIndex = position
            listener.onItemClick(position)
        })
    }

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return TabHolder(parent!!)
    }

    private inner class TabHolder(parent: ViewGroup) : BaseViewHolder<ActivityIconBean>(
        LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val density = parent.resources.displayMetrics.density
            val pad = (6 * density).toInt()
            setPadding(pad, pad, pad, pad)
            /**
             * Sizes are dp scaled by density; at density 3 a tab is 216 px wide, with 18 px
             * padding and a 120 px square icon.
             */
            layoutParams = ViewGroup.LayoutParams((72 * density).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(ImageView(parent.context), LinearLayout.LayoutParams((40 * density).toInt(), (40 * density).toInt()))
            addView(TextView(parent.context).apply {
                textSize = 11f
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            })
        }
    ) {
        override fun setData(data: ActivityIconBean) {
            // The children are read by position, so the icon must stay the first child and the
            // title the second.
            val root = itemView as LinearLayout
            val icon = root.getChildAt(0) as ImageView
            val title = root.getChildAt(1) as TextView
            // Clearing the drawable for an empty icon keeps a recycled row from showing the
            // previous tab's image.
            if (data.icon.isNotEmpty()) icon.loadImage(data.icon, context) {} else icon.setImageDrawable(null)
            title.text = data.title
            root.alpha = if (dataPosition == selectedIndex) 1f else 0.5f
        }
    }
}
