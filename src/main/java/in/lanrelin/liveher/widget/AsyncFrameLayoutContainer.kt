/*
 * A frame layout that, as soon as it is built, adds one centered, wrap-content Lottie view that
 * plays the refreshing animation in an endless loop.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import `in`.lanrelin.liveher.lib_common.R

class AsyncFrameLayoutContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Calling initView from init gives every constructor overload the animation; calling it
        // again would add a second animation view on top.
        initView()
    }

    fun initView() {
        LottieAnimationView(context).apply {
            id = View.generateViewId()
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
            setAnimation(R.raw.lottie_refreshing)
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }.let {
            addView(it)
        }
    }
}
