/*
 * The picture grid of a moment: one picture fills the width, two or four make a 2-column grid,
 * any other count up to nine a 3-column grid of squares. setImages loads the thumbnails; tapping a
 * picture reports its view and index to the ImageClickListener. views holds the picture views in
 * order, for the full-screen viewer's opening animation.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import `in`.lanrelin.liveher.R

class NineImgLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    fun interface ImageClickListener {
        fun onClick(imgView: View, index: Int)
    }

    /**
     * A 4 dp gap in pixels, used between columns and between rows by both onMeasure and onLayout.
     */
    private val gap = (4 * resources.displayMetrics.density).toInt()
    private var listener: ImageClickListener? = null

    var views: MutableList<View>? = null
        private set

    fun setImageClickListener(listener: ImageClickListener?) {
        this.listener = listener
    }

    fun setImages(urls: List<String>) {
        removeAllViews()
        val list = ArrayList<View>()
        // Old pictures are removed first, so each call replaces the grid. Only the first nine URLs
        // get views, and any further ones are dropped.
        urls.take(9).forEachIndexed { index, url ->
            val image = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // index is captured per picture, so the listener gets the picture's position in
                // the shown list.
                setOnClickListener { listener?.onClick(it, index) }
            }
            addView(image)
            Glide.with(image).load(url).placeholder(R.drawable.default_img).into(image)
            list.add(image)
        }
        views = list
        requestLayout()
    }

    /**
     * Two and four pictures use two columns, so four pictures make a 2×2 block. Every other count
     * above one, including 3 and 5 to 9, uses three.
     */
    private fun columns(): Int = when (childCount) {
        1 -> 1
        2, 4 -> 2
        else -> 3
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        if (childCount == 0) {
            setMeasuredDimension(width, 0)
            return
        }
        val cols = columns()
        // The cell side is the width left after padding and gaps, split evenly. For example, a
        // width of 1000 with no padding, three columns and a gap of 10 gives (1000 - 20) / 3 =
        // 326.
        val cell = (width - paddingLeft - paddingRight - gap * (cols - 1)) / cols
        // A single picture is shown at 4:3 landscape: a 1000-pixel cell is 750 high. Every other
        // picture is square.
        val cellHeight = if (childCount == 1) cell * 3 / 4 else cell
        val spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
        val hSpec = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) getChildAt(i).measure(spec, hSpec)
        // Rounds up, so five pictures in three columns take two rows.
        val rows = (childCount + cols - 1) / cols
        setMeasuredDimension(width, paddingTop + paddingBottom + rows * cellHeight + (rows - 1) * gap)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val cols = columns()
        val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val col = i % cols
            val row = i / cols
            val w = child.measuredWidth
            val h = child.measuredHeight
            // In right-to-left layouts, column 0 is placed against the right padding and later
            // columns step leftwards by one cell plus one gap.
            val left = if (rtl) width - paddingRight - (col + 1) * w - col * gap else paddingLeft + col * (w + gap)
            val top = paddingTop + row * (h + gap)
            child.layout(left, top, left + w, top + h)
        }
    }
}
