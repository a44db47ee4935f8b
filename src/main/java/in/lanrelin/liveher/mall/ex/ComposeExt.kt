/*
 * Scales sizes taken from a 375-wide design to the real screen width, returning either Dp or whole
 * pixels.
 */
package `in`.lanrelin.liveher.mall.ex

import android.content.res.Resources

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * UI设计图的屏幕宽高
 */
const val designHeight = 812f
const val designWidth = 375f

/**
 * 把 设计图中的 dp 转成 dp
 */
val Number.wdp : Dp
    get() {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Example: at 1080 px wide and density 3, 10 gives 10 * 2.88 / 3 = 9.6 dp.
        return (this.toFloat() * (displayMetrics.widthPixels / designWidth) / displayMetrics.density).dp
    }

/**
 * 把 设计图中的 dp 转成 px
 */
val Number.ndp : Int
    get() {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Same scale without dividing by density, truncated to whole pixels; at 1080 px wide, 10
        // gives 28.
        return (this.toFloat() * (displayMetrics.widthPixels / designWidth)).toInt()
    }
