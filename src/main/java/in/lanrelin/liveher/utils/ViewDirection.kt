/*
 * The direction a view slides in or out.
 */
package `in`.lanrelin.liveher.utils

enum class ViewDirection {
    BOTTOM_TO_TOP,
    TOP_TO_BOTTOM,
    RIGHT_TO_LEFT,
    LEFT_TO_RIGHT
}
