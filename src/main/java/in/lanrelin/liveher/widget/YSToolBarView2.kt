/*
 * A ConstraintLayout toolbar header that inflates its binding into itself, pushes the toolbar
 * below the status bar with a top margin and shows a back icon. The back action is left to callers
 * through setNavigationOnClickListener. The accessors hand out the title, toolbar and background
 * image views.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import `in`.lanrelin.liveher.expansion.setMargin
import `in`.lanrelin.liveher.lib_common.R
import `in`.lanrelin.liveher.lib_common.databinding.LayoutYsToolBar2Binding
import `in`.lanrelin.liveher.utils.ScreenUtils

open class YSToolBarView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutYsToolBar2Binding

    init {
        // initId runs during construction, before any subclass fields are initialised, so
        // overrides must not read their own state; returning null keeps the view's existing id.
        initId()?.let { id = it }
        binding = LayoutYsToolBar2Binding.inflate(LayoutInflater.from(context), this, true).apply {
            toolbar.setMargin(top = ScreenUtils.getStatusBarHeight(context))
            toolbar.setNavigationIcon(R.drawable.toolbar_back_black)
        }
    }

    open fun initId(): Int? = R.id.relativeToolbarRoot

    fun setNavigationOnClickListener(listener: View.OnClickListener) {
        binding.toolbar.setNavigationOnClickListener(listener)
    }

    fun title(): TextView = binding.txtToolbarTitle

    fun getToolbar(): Toolbar = binding.toolbar

    fun getToolbarBg(): ImageView = binding.imgToolbarBg

    // The property forms callers use for the toolbar and its background.
    val toolbar: Toolbar
        @JvmName("toolbarRef") get() = binding.toolbar

    val toolbarBg: ImageView
        @JvmName("toolbarBgRef") get() = binding.imgToolbarBg

    /**
     * The title's params must be Toolbar.LayoutParams or the cast throws; the lambda edits them in
     * place, and reassigning them makes the title re-layout.
     */
    fun titlelParams(init: Toolbar.LayoutParams.() -> Unit) {
        binding.txtToolbarTitle.layoutParams =
                (binding.txtToolbarTitle.layoutParams as Toolbar.LayoutParams).apply(init)
    }

}
