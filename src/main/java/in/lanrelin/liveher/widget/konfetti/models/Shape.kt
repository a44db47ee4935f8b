/*
 * The shapes a confetti particle can take: a circle, a square, or any drawable (tinted with the
 * particle colour when tint is true).
 */
package `in`.lanrelin.liveher.widget.konfetti.models

import android.graphics.drawable.Drawable

sealed class Shape {
    object Circle : Shape()
    object Square : Shape()
    class DrawableShape(val drawable: Drawable, val tint: Boolean = true) : Shape()

    companion object {
        val CIRCLE: Shape = Circle
        val RECT: Shape = Square
    }
}
