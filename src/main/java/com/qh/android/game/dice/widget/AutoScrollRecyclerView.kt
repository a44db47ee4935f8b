/*
 * Horizontal list that scrolls by itself a few pixels per frame while attached, so the recent
 * winners of the lucky dice pass by; stopAutoScroll ends it.
 */
package com.qh.android.game.dice.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class AutoScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    private var running = false

    private val step = object : Runnable {
        override fun run() {
            if (!running) return
            if (canScrollHorizontally(1)) scrollBy(2, 0) else scrollToPosition(0)
            postOnAnimation(this)
        }
    }

    fun startAutoScroll() {
        if (running) return
        running = true
        postOnAnimation(step)
    }

    fun stopAutoScroll() {
        running = false
        removeCallbacks(step)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoScroll()
    }

    override fun onDetachedFromWindow() {
        stopAutoScroll()
        super.onDetachedFromWindow()
    }
}
