/*
 * A toolbar header that inflates layout_ys_toolbar_v4 into itself and binds it once in init. Top
 * padding equal to the status bar height keeps the contents below the status bar. Each public
 * method sets one child and then its visibility. The back image follows a flag, the menu image is
 * hidden for resource 0, and the title is hidden for an empty string.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import `in`.lanrelin.liveher.expansion.getIntCol
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.lib_common.R
import `in`.lanrelin.liveher.lib_common.databinding.LayoutYsToolbarV4Binding
import `in`.lanrelin.liveher.utils.ScreenUtils

/**
 * 工具条封装
 */
class YSToolBarView4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var mLayoutYsToolbarV4Binding: LayoutYsToolbarV4Binding

    init {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        setBackgroundColor(R.color.brarimex_background_3.getIntCol())

        // With this view passed as root, View.inflate attaches the layout and returns this view,
        // so bind finds the children inside it.
        val inflate =
            View.inflate(context, R.layout.layout_ys_toolbar_v4, this)

        mLayoutYsToolbarV4Binding = LayoutYsToolbarV4Binding.bind(inflate)

        // Padding rather than a margin lets the background colour fill the status bar area while
        // the children start below it.
        setPaddingRelative(0, ScreenUtils.getStatusBarHeight(context), 0, 0)
    }

    /**
     * 返回按钮
     */
    fun showBackIcon(show: Boolean) {
        mLayoutYsToolbarV4Binding.imgTitleBack.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    /**
     * 菜单按钮
     */
    fun setMenuIcon(res: Int, onClick: () -> Unit) {
        // Resource 0 clears the image, and the line below then hides the view.
        mLayoutYsToolbarV4Binding.imgMenu.setImageResource(res)
        mLayoutYsToolbarV4Binding.imgMenu.visibility =
            if (res == 0) View.GONE else View.VISIBLE

        // Each call replaces the earlier listener; it is still set when the menu is hidden.
        mLayoutYsToolbarV4Binding.imgMenu.setOnClickListenerDebounced {
            onClick()
        }
    }

    fun setTitle(res: Int) {
        if (res == 0) mLayoutYsToolbarV4Binding.txtTitle.text = "" else mLayoutYsToolbarV4Binding.txtTitle.setText(res)
        mLayoutYsToolbarV4Binding.txtTitle.visibility =
            if (res == 0) View.GONE else View.VISIBLE
    }

    fun setTitle(title: String) {
        mLayoutYsToolbarV4Binding.txtTitle.text = title
        // An empty string both clears the text and hides the title, so no empty gap is shown.
        mLayoutYsToolbarV4Binding.txtTitle.visibility =
            if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
    }

}
