/*
 * Acts as an Int callback that forwards each height to the dress-up layout as its maximum drag
 * height.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.databinding.ActivityPersonalInfo2Binding

class MaxDragHeightSetter(private val binding: ActivityPersonalInfo2Binding) : Function1<Int, Unit> {
    override fun invoke(height: Int) {
        binding.mDressUpLayout.setMaxDragHeight(height)
    }
}
