/*
 * Horizontal list that scrolls by itself a few pixels per frame while attached, so the recent
 * winners of the lucky dice pass by while they do not fit; a change of the list starts it again,
 * stopAutoScroll ends it.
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
            // a list that fits rests until its data changes
            if (!canScrollHorizontally(1) && !canScrollHorizontally(-1)) {
                running = false
                return
            }
            if (canScrollHorizontally(1)) scrollBy(2, 0) else scrollToPosition(0)
            postOnAnimation(this)
        }
    }

    private val dataObserver = object : AdapterDataObserver() {
        override fun onChanged() {
            if (isAttachedToWindow) startAutoScroll()
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        getAdapter()?.unregisterAdapterDataObserver(dataObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(dataObserver)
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
