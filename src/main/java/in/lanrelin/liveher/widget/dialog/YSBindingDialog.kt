/*
 * Base for dialogs built on a view binding. Subclasses supply the binding and an init block, and
 * override small hooks for gravity, height, dim, animation and cancelability. onCreate runs in a
 * fixed order: create and set the binding, pad for the navigation bar where needed, run init, then
 * apply window attributes taken from the hooks. show and dismiss are logged and run only when the
 * context passes its check.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.tencent.mars.xlog.Log
import con.youstar.live.SystemBarUtil
import `in`.lanrelin.liveher.expansion.isValid
import `in`.lanrelin.liveher.lib_common.R
import `in`.lanrelin.liveher.model.StatModelV2
import `in`.lanrelin.liveher.utils.ScreenUtils

abstract class YSBindingDialog<T : ViewBinding> : AppCompatDialog {

    private var _binding: T? = null

    /**
     * Throws until onCreate has created the binding; checkBindingValid lets callers test this
     * first.
     */
    val binding: T get() = _binding ?: throw IllegalStateException("初始化binding失败")

    var mStatModel: StatModelV2? = null

    constructor(context: Context) : this(
        context, R.style.pay_manual_dialog_Style
    )

    constructor(context: Context, themeId: Int) : super(context, themeId)

    abstract fun onCreateViewBinding(): T

    abstract fun T.init()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("YSBindingDialog", "onCreate", this::class.java.simpleName)
        // The content view must be set before the navigation-bar block, because that block reads
        // the root's layout params and FrameLayout parent, which exist only after setContentView.
        _binding = onCreateViewBinding()
        setContentView(binding.root)
        var autoNavigationSize = 0
        // With the default hooks this is entered only for BOTTOM gravity, since
        // autoSetNavigationBarBottom requires it and BOTTOM also makes isFullMode true.
        if (isFullMode() && autoSetNavigationBarBottom() && getGravity() == Gravity.BOTTOM) {
            (binding.root.layoutParams as? FrameLayout.LayoutParams)?.let {
                it.gravity = Gravity.BOTTOM
            }
            val parentView = (binding.root.parent as? FrameLayout)
            parentView?.let {
                // The root gets bottom padding equal to the navigation bar height. A view of that
                // same height, colored by getRealNavigationBarColor, is added at the bottom of the
                // parent, so content clears the bar that is made transparent further down.
                autoNavigationSize = SystemBarUtil.getNavigationBarHeight(context)
                binding.root.setPadding(
                    binding.root.paddingLeft,
                    binding.root.paddingTop,
                    binding.root.paddingRight,
                    autoNavigationSize
                )
                parentView.addView(
                    View(context).apply {
                        setBackgroundColor(getRealNavigationBarColor())
                    }, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        autoNavigationSize
                    ).apply {
                        this.gravity = Gravity.BOTTOM
                    }
                )
            }
        }

        // init runs after the padding, so subclasses see the final layout. It runs before the
        // window attributes are set, so the gravity, width and height from the hooks replace any
        // that init set.
        binding.init()

        window!!.apply {
            attributes = attributes.apply {
                gravity = this@YSBindingDialog.getGravity()
                // Uses the shorter screen side, so in landscape the dialog does not stretch across
                // the whole width.
                width = Math.min(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth())
                // Only an explicit pixel height grows by the bar height, e.g. 600 plus 48 gives
                // 648. WRAP_CONTENT and MATCH_PARENT are negative constants and pass through
                // unchanged.
                height =
                    if (autoNavigationSize > 0 && this@YSBindingDialog.getHeight() > 0) (this@YSBindingDialog.getHeight() + autoNavigationSize) else this@YSBindingDialog.getHeight()
                if (Build.VERSION.SDK_INT >= 28) {
                    layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
            setDimAmount(getDimAmount())
            // Returning 0 from getAnimation keeps the theme's own window animation.
            if (getAnimation() != 0) {
                setWindowAnimations(
                    getAnimation())
            }
            if (isFullMode()) {
                SystemBarUtil.setNavigationBarColor(this, Color.TRANSPARENT)
            }
        }

        setCancelable(getCancelable())
        setCanceledOnTouchOutside(getCancelable())
    }

    @Suppress("InflateParams")
    open fun getAnimation(): Int {
        return when (getGravity()) {
            Gravity.BOTTOM -> R.style.full_bottom_dialog_animation
            Gravity.TOP -> R.style.full_top_dialog_animation
            else -> R.style.full_dialog_animation
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so a gesture calls onTouchOutside at most once. The event
        // still goes on to default handling, which closes the dialog when cancel-on-touch-outside
        // is set.
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (isOutOfBounds(context, event)) {
                onTouchOutside()
            }
        }
        return super.onTouchEvent(event)
    }

    private fun isOutOfBounds(context: Context, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
        val decorView = window!!.decorView
        // Coordinates are relative to the decor view, and the touch slop widens its bounds. With
        // slop 8 and width 400, x = 405 still counts as inside, while x = 409 is outside.
        return x < -slop || y < -slop || x > decorView.width + slop || y > decorView.height + slop
    }

    open fun onTouchOutside() {}

    override fun dismiss() {
        Log.i("YSBindingDialog", "dismiss", this::class.java.simpleName)
        // When the context check fails, the call only logs and the dialog's state is unchanged.
        if (context.isValid) {
            super.dismiss()
        }
    }

    override fun show() {
        Log.i("YSBindingDialog", "show", this::class.java.simpleName)
        if (context.isValid) {
            super.show()
        }
    }

    open fun isFullMode(): Boolean {
        // Full mode means the dialog is bottom-anchored or full height. It drives the
        // navigation-bar padding and the transparent navigation bar in onCreate.
        return getGravity() == Gravity.BOTTOM || getHeight() == ViewGroup.LayoutParams.MATCH_PARENT
    }

    open fun autoSetNavigationBarBottom(): Boolean {
        return getGravity() == Gravity.BOTTOM
    }


    open fun getRealNavigationBarColor(): Int {
        return ContextCompat.getColor(context, R.color.brarimex_divide_4)
    }

    fun checkBindingValid(): Boolean {
        return _binding != null
    }

    /**
     * onCreate applies this value to both back-press cancel and outside-touch cancel.
     */
    open fun getCancelable(): Boolean {
        return true
    }

    open fun getDimAmount(): Float {
        return 0.5f
    }

    open fun getGravity(): Int {
        return Gravity.CENTER
    }

    open fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
