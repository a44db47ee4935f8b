/*
 * Final collector in the VIP badge chain, turning each Boolean into the badge image's visibility.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.view.View
import `in`.lanrelin.liveher.databinding.FragmentMeBinding
import kotlinx.coroutines.flow.FlowCollector

internal class VipBadgeVisibilityCollector(
    private val binding: FragmentMeBinding
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        binding.imgMeMyDecorationsVipBadge.visibility = if (value) {
            View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so a hidden badge also gives up its space in the layout.
            View.GONE
        }
    }
}
