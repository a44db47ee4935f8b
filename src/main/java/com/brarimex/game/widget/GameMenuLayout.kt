/*
 * Tool menu of the game dialogs: a row whose children after the first (the menu button) show only
 * while it is expanded; the expanded row gets the expanded colour as background. expand, shrink
 * and toggle switch it, isExpand tells the state.
 */
package com.brarimex.game.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class GameMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var isExpand = false
        private set

    private var expandedColor = Color.TRANSPARENT

    fun setExpandedColor(color: Int) {
        expandedColor = color
        if (isExpand) setBackgroundColor(color)
    }

    fun expand() {
        isExpand = true
        setBackgroundColor(expandedColor)
        for (i in 1 until childCount) getChildAt(i).visibility = View.VISIBLE
    }

    fun shrink() {
        isExpand = false
        setBackgroundColor(Color.TRANSPARENT)
        for (i in 1 until childCount) getChildAt(i).visibility = View.GONE
    }

    fun toggle() {
        if (isExpand) shrink() else expand()
    }
}
