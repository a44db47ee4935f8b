/*
 * The period picker of the family rankings. rankType 0 offers the last seven days, 1 the last
 * four weeks and 2 the last three months; the picker's options are the views time1, time2, ...
 * of the registered panel. Picking one closes the panel and reports its first and last day
 * ("yyyy-MM-dd") with its label; reCallback reports the current choice again.
 */
package `in`.lanrelin.liveher.controller

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The class is open so that subclasses can change registerItemView.
 */
open class RankTimeController(private val rankType: Int) {

    /**
     * Stays null until setSelectedCallback is called; until then select and reCallback still
     * update state but report nothing.
     */
    private var callback: ((String, String, String, Boolean) -> Unit)? = null
    private var content: View? = null
    private var background: View? = null
    /**
     * Starts at 0, so reCallback before any pick reports the first period.
     */
    private var selected = 0
    private val options = mutableListOf<TextView>()

    private class Period(val start: String, val end: String, val label: String)

    /**
     * Built once, on first use, from the date at that moment; a picker kept past midnight keeps
     * the older periods and labels.
     */
    private val periods: List<Period> by lazy { buildPeriods() }

    private fun day(cal: Calendar) = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.time)

    private fun buildPeriods(): List<Period> {
        val result = mutableListOf<Period>()
        val label = SimpleDateFormat("MM/dd", Locale.US)
        when (rankType) {
            // Each day is its own start and end: i=0 is "Today", i=1 "Yesterday", and from i=2 the
            // label is "MM/dd".
            0 -> for (i in 0 until 7) {
                val c = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -i) }
                result.add(Period(day(c), day(c), if (i == 0) "Today" else if (i == 1) "Yesterday" else label.format(c.time)))
            }
            // With Monday as the first day, setting DAY_OF_WEEK to Monday moves to this week's
            // Monday, then back i weeks; the end is that Monday plus six days, a Sunday, so i=2
            // gives a "MM/dd-MM/dd" label.
            1 -> for (i in 0 until 4) {
                val start = Calendar.getInstance().apply {
                    firstDayOfWeek = Calendar.MONDAY
                    set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                    add(Calendar.WEEK_OF_YEAR, -i)
                }
                val end = (start.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 6) }
                result.add(Period(day(start), day(end), if (i == 0) "This week" else if (i == 1) "Last week" else label.format(start.time) + "-" + label.format(end.time)))
            }
            else -> for (i in 0 until 3) {
                // Moving to day 1 before going back i months keeps a 31st from spilling into the
                // next month; the end is that month's actual last day, such as the 28th or 29th
                // for February.
                val start = Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_MONTH, 1)
                    add(Calendar.MONTH, -i)
                }
                val end = (start.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) }
                result.add(Period(day(start), day(end), if (i == 0) "This month" else if (i == 1) "Last month" else SimpleDateFormat("yyyy/MM", Locale.US).format(start.time)))
            }
        }
        return result
    }

    fun setSelectedCallback(callback: (start: String, end: String, timeDisplay: String, isClick: Boolean) -> Unit) {
        this.callback = callback
    }

    /**
     * Looks up time1, time2, ... by resource name and stops at the first one that is missing or
     * not a TextView; option n maps to period n-1. For example, rankType 2 with five views fills
     * time1 to time3 and hides time4 and time5. The panel starts closed, and tapping the
     * background closes it.
     */
    open fun registerItemView(contentBinding: ViewBinding, backgroundView: View) {
        val root = contentBinding.root
        content = root
        background = backgroundView
        // Registering again replaces the earlier views, so the highlight only touches the current
        // panel.
        options.clear()
        val res = root.resources
        var index = 1
        while (true) {
            val id = res.getIdentifier("time$index", "id", root.context.packageName)
            val view = if (id != 0) root.findViewById<View>(id) as? TextView else null
            if (view == null) break
            val position = index - 1
            val period = periods.getOrNull(position)
            if (period == null) {
                view.visibility = View.GONE
            } else {
                view.text = period.label
                view.setOnClickListener { select(position, true) }
                options.add(view)
            }
            index++
        }
        backgroundView.setOnClickListener { selfDismiss() }
        selfDismiss()
    }

    /**
     * An index with no period is ignored. Otherwise the pick is highlighted, the panel closes, and
     * then the callback runs; isClick tells it whether a user tap caused it.
     */
    protected fun select(position: Int, isClick: Boolean) {
        val period = periods.getOrNull(position) ?: return
        selected = position
        options.forEachIndexed { i, v -> v.isSelected = i == position }
        selfDismiss()
        callback?.invoke(period.start, period.end, period.label, isClick)
    }

    fun show() {
        content?.visibility = View.VISIBLE
        background?.visibility = View.VISIBLE
    }

    fun selfDismiss() {
        content?.visibility = View.GONE
        background?.visibility = View.GONE
    }

    /**
     * For Java this also gives a version with no arguments, which reports isClick as false.
     */
    @JvmOverloads
    fun reCallback(isClick: Boolean = false) {
        val period = periods.getOrNull(selected) ?: return
        callback?.invoke(period.start, period.end, period.label, isClick)
    }
}
