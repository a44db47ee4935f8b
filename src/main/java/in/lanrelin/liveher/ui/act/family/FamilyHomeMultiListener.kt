/*
 * Fades the family home's toolbar out while the refresh header is pulled down, and back in as it
 * returns.
 */
package `in`.lanrelin.liveher.ui.act.family

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import `in`.lanrelin.liveher.databinding.LayoutFamilyHomeActivityBinding

class FamilyHomeMultiListener(private val binding: LayoutFamilyHomeActivityBinding) : SimpleMultiListener() {
    override fun onHeaderMoving(
        header: RefreshHeader?,
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        headerHeight: Int,
        maxDragHeight: Int
    ) {
        binding.ysToolbar.alpha = (1f - percent).coerceIn(0f, 1f)
    }
}
