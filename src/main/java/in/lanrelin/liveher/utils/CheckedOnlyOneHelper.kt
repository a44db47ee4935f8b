/*
 * Keeps one of several options checked: checking one unchecks the others. Compound buttons use
 * their checked state, other views their selected state (set by a tap). checkedIndex is the index
 * (in order of adding) of the checked one, -1 for none.
 */
package `in`.lanrelin.liveher.utils

import android.view.View
import android.widget.CompoundButton

class CheckedOnlyOneHelper {

    private val views = mutableListOf<View>()

    var checkedIndex: Int = -1
        private set

    var onCheckedChange: ((Int) -> Unit)? = null

    private fun View.isOn(): Boolean = if (this is CompoundButton) isChecked else isSelected

    private fun View.setOn(on: Boolean) {
        if (this is CompoundButton) {
            if (isChecked != on) isChecked = on
        } else {
            isSelected = on
        }
    }

    fun addRadioButton(view: View) {
        val index = views.size
        views.add(view)
        if (view.isOn()) setCheckedRadioButton(index)
        if (view is CompoundButton) {
            view.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) setCheckedRadioButton(index)
                else if (checkedIndex == index) view.isChecked = true
            }
        } else {
            view.setOnClickListener { setCheckedRadioButton(index) }
        }
    }

    fun setCheckedRadioButton(index: Int) {
        if (index !in views.indices) return
        checkedIndex = index
        views.forEachIndexed { i, v -> v.setOn(i == index) }
        onCheckedChange?.invoke(index)
    }
}
