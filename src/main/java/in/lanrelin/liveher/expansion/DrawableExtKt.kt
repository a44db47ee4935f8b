/*
 * Builds shape drawables in code: solid rounded rectangles (one radius or eight corner radii),
 * outlined shapes, left-to-right gradients, gradient outlines, and a selected/normal selector
 * from two drawable resources. Sizes are in pixels and colours are colour ints.
 */
@file:JvmName("DrawableExtKt")

package `in`.lanrelin.liveher.expansion

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import `in`.lanrelin.liveher.utils.SystemUtils

/**
 * A solid rounded rectangle. roundingRadius and backgroundColor are other names for radius and
 * color.
 */
fun radiusDrawable(
    radius: Int = 0,
    color: Int = 0,
    roundingRadius: Int = radius,
    backgroundColor: Int = color
): GradientDrawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    cornerRadius = roundingRadius.toFloat()
    setColor(backgroundColor)
}

/**
 * The number is the radius.
 */
fun Int.radiusDrawable(color: Int): GradientDrawable = radiusDrawable(this, color)

/**
 * A solid rectangle with eight corner radii (x and y of top-left, top-right, bottom-right,
 * bottom-left).
 */
fun radiiDrawable(radii: FloatArray, color: Int): GradientDrawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    cornerRadii = radii
    setColor(color)
}

/**
 * A rounded rectangle filled with color and outlined strokeWidth pixels wide in strokeColor.
 */
fun strokeDrawable(radius: Int, color: Int, strokeWidth: Int, strokeColor: Int): GradientDrawable =
    GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = radius.toFloat()
        setColor(color)
        setStroke(strokeWidth, strokeColor)
    }

fun strokeDrawable(radius: Float, color: Int, strokeWidth: Float, strokeColor: Int): GradientDrawable =
    strokeDrawable(radius.toInt(), color, strokeWidth.toInt(), strokeColor)

/**
 * A rounded rectangle with a gradient from startColor to endColor in reading direction.
 */
fun gradientDrawable(radius: Int, startColor: Int, endColor: Int): GradientDrawable =
    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor)).apply {
        cornerRadius = radius.toFloat()
    }

fun gradientDrawable(radii: FloatArray, startColor: Int, endColor: Int): GradientDrawable =
    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor)).apply {
        cornerRadii = radii
    }

/**
 * Like gradientDrawable, but the gradient runs in the layout direction: right to left in
 * right-to-left layouts.
 */
fun gradientDrawableOrientation(
    radius: Int,
    startColor: Int,
    endColor: Int,
    orientation: GradientDrawable.Orientation =
        if (SystemUtils.isRTL()) GradientDrawable.Orientation.RIGHT_LEFT else GradientDrawable.Orientation.LEFT_RIGHT
): GradientDrawable = GradientDrawable(orientation, intArrayOf(startColor, endColor)).apply {
    cornerRadius = radius.toFloat()
}

/**
 * A shape with these corner radii filled with a left-to-right gradient and outlined in
 * strokeColor.
 */
fun FloatArray.strokeGradientDrawable(strokeWidth: Int, strokeColor: Int, startColor: Int, endColor: Int): GradientDrawable =
    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor)).apply {
        cornerRadii = this@strokeGradientDrawable
        setStroke(strokeWidth, strokeColor)
    }

/**
 * A shape with these corner radii filled with fillColor, whose outline strokeWidth pixels wide
 * runs from strokeStartColor at the top to strokeEndColor at the bottom.
 */
fun strokeGradientDrawableVertical(
    radii: FloatArray,
    strokeWidth: Int,
    strokeStartColor: Int,
    strokeEndColor: Int,
    fillColor: Int
): Drawable {
    val outer = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(strokeStartColor, strokeEndColor)).apply {
        cornerRadii = radii
    }
    val inner = GradientDrawable().apply {
        cornerRadii = FloatArray(radii.size) { (radii[it] - strokeWidth).coerceAtLeast(0f) }
        setColor(fillColor)
    }
    return LayerDrawable(arrayOf(outer, inner)).apply {
        setLayerInset(1, strokeWidth, strokeWidth, strokeWidth, strokeWidth)
    }
}

/**
 * A drawable that shows selectedRes while its view is selected and normalRes otherwise.
 */
fun toDrawableSelector(selectedRes: Int, normalRes: Int): StateListDrawable {
    val ctx = appCtx()
    return StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_selected), ContextCompat.getDrawable(ctx, selectedRes))
        addState(intArrayOf(), ContextCompat.getDrawable(ctx, normalRes))
    }
}
