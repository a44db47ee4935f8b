/*
 * Builds a toolbar header by inflating its binding into itself, giving itself a fixed id and
 * background colour, and storing the inflated root, toolbar, title and divider in lateinit fields.
 * initLayout runs from init, so these fields are set before any caller can read them. Calling it
 * again would inflate a second copy into this view.
 */
package `in`.lanrelin.liveher.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import `in`.lanrelin.liveher.expansion.getAttrDimension
import `in`.lanrelin.liveher.lib_common.R
import `in`.lanrelin.liveher.lib_common.databinding.LayoutYsToolBarViewBinding
import `in`.lanrelin.liveher.utils.ScreenUtils

class YSToolBarView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    lateinit var rootView: RelativeLayout
    lateinit var toolbar: Toolbar
    lateinit var title: TextView
    lateinit var toolbarLine: View

    init {
        initLayout()
    }

    fun initLayout() {
        // Every instance gets this same id, so two of these toolbars in one hierarchy share it.
        id = R.id.relativeToolbarRoot
        setBackgroundColor(ContextCompat.getColor(context, R.color.brarimex_background_3))
        LayoutYsToolBarViewBinding.inflate(LayoutInflater.from(context), this,true).apply {
            rootView = root
            title = txtToolbarTitle
            toolbarLine = viewToolbarLine
            toolbar = root.findViewById<Toolbar>(R.id.toolbar).apply {
                setNavigationIcon(R.drawable.toolbar_back_black)
                // The back arrow closes the hosting activity
                setNavigationOnClickListener { (this@YSToolBarView.context as? Activity)?.let {
                    // Skipping finish when the activity is already finishing or destroyed keeps
                    // repeated taps from calling it again; a context that is not an Activity makes
                    // the tap do nothing.
                    if (!it.isFinishing && !it.isDestroyed) {
                        it.finish()
                    }
                } }
            }
            // If the root's params are not MarginLayoutParams, the safe cast yields null and the
            // margin and height stay as inflated.
            root.layoutParams.let {
                (it as? ViewGroup.MarginLayoutParams)
            }?.apply {
                topMargin = ScreenUtils.getStatusBarHeight(context)
                height = context.getAttrDimension(android.R.attr.actionBarSize)
                // Assigning layoutParams again requests a new layout, so the status-bar offset and
                // the theme's action bar height take effect.
                rootView.layoutParams = this
            }
        }
    }
}
