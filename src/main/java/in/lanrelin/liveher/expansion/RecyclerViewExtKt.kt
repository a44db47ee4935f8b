/*
 * Provides RecyclerView helpers that replace all item decorations with one fixed-offset
 * decoration, and that fetch the adapter as a RecyclerArrayAdapter. Both add functions call
 * removeItemDecoration first and then createItemDecoration. Because of this, repeated calls never
 * stack spacing from earlier decorations.
 */
@file:JvmName("RecyclerViewExtKt")

package `in`.lanrelin.liveher.expansion

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

fun RecyclerView.addItemDecorationExp(leftDp: Int, topDp: Int, rightDp: Int, bottomDp: Int
): RecyclerView {
    // Clearing first means a second call, for example on rebind, replaces the margins rather than
    // adding to them. It also drops any decoration that other code attached.
    this.removeItemDecoration()
    this.addItemDecoration(createItemDecoration(leftDp, topDp, rightDp, bottomDp))
    return this
}

fun RecyclerView.addItemDecoration(leftDp: Int, topDp: Int, rightDp: Int, bottomDp: Int): RecyclerView {
    this.removeItemDecoration()
    this.addItemDecoration(createItemDecoration(leftDp, topDp, rightDp, bottomDp) )
    return this
}

fun RecyclerView.removeItemDecoration() {
    // 从后往前删除，避免索引移位
    for (i in this.itemDecorationCount - 1 downTo 0) {
        val itemDecorationAt = this.getItemDecorationAt(i)
        this.removeItemDecoration(itemDecorationAt)
    }
}

/**
 * Builds a new decoration that gives every item the same four offsets. Each value is passed
 * through getDp whenever offsets are computed. For example, (8, 0, 8, 0) gives side margins only.
 */
fun createItemDecoration(leftDp: Int, topDp: Int, rightDp: Int, bottomDp: Int):
        RecyclerView.ItemDecoration {
    return object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The super call resets outRect, and the four assignments below then overwrite every
            // side.
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = leftDp.getDp()
            outRect.top = topDp.getDp()
            outRect.right = rightDp.getDp()
            outRect.bottom = bottomDp.getDp()
        }
    }
}

/**
 * Returns null when there is no adapter or it is another type. The cast to Any elements is
 * unchecked.
 */
fun RecyclerView.getMAdapter(): RecyclerArrayAdapter<Any>? {
    return if (this.adapter is RecyclerArrayAdapter<*>) {
        this.adapter as RecyclerArrayAdapter<Any>
    } else null
}

/**
 * Behaves the same as the RecyclerView version, for EasyRecyclerView receivers.
 */
fun EasyRecyclerView.getMAdapter(): RecyclerArrayAdapter<Any>? {
    return if (this.adapter is RecyclerArrayAdapter<*>) {
        this.adapter as RecyclerArrayAdapter<Any>
    } else null
}
