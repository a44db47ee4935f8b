/*
 * A contributor's rank badge in room messages: a pill with the day (orange-red) or week (orange,
 * rank type 2) icon and the rank number. It hides itself unless both values are positive.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import `in`.lanrelin.liveher.R

class ContributeRankView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setTextColor(Color.WHITE)
        textSize = 10f
        gravity = Gravity.CENTER
        val density = resources.displayMetrics.density
        setPadding((5 * density).toInt(), 0, (6 * density).toInt(), 0)
        compoundDrawablePadding = (2 * density).toInt()
    }

    fun set(rankType: Int, rank: Int) {
        visibility = if (rank > 0 && rankType > 0) VISIBLE else GONE
        val week = rankType == 2
        background = GradientDrawable().apply {
            setColor(Color.parseColor(if (week) "#FFFFAD3B" else "#FFFF743B"))
            cornerRadius = 100 * resources.displayMetrics.density
        }
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (week) R.drawable.ic_contribute_rank_week else R.drawable.ic_contribute_rank_day, 0, 0, 0
        )
        text = rank.toString()
    }
}
