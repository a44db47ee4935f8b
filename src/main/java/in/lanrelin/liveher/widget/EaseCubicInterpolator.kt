/*
 * A cubic-bezier easing curve from (0,0) to (1,1) with control points (x1,y1) and (x2,y2), the
 * same curve as CSS cubic-bezier(). The input time is mapped to the curve's x, which is solved by
 * bisection, and the y at that point is returned.
 */
package `in`.lanrelin.liveher.widget

import android.view.animation.Interpolator

class EaseCubicInterpolator(
    private val x1: Float,
    private val y1: Float,
    private val x2: Float,
    private val y2: Float
) : Interpolator {

    private fun bezier(t: Float, p1: Float, p2: Float): Float {
        val u = 1 - t
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t
    }

    override fun getInterpolation(input: Float): Float {
        if (input <= 0f) return 0f
        if (input >= 1f) return 1f
        var low = 0f
        var high = 1f
        var t = input
        repeat(32) {
            t = (low + high) / 2
            if (bezier(t, x1, x2) < input) low = t else high = t
        }
        return bezier(t, y1, y2)
    }
}
