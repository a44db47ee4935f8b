/*
 * Rebuilds the profile banner column each time banner data arrives. Each banner becomes a 60dp
 * image that opens its target page when tapped.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.widget.ImageView
import android.widget.LinearLayout
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.h5Start
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.response.MeBannerData
import kotlinx.coroutines.flow.FlowCollector

internal class MeBannerCollector(private val fragment: MeFragment) : FlowCollector<MeBannerData> {
    override suspend fun emit(value: MeBannerData) {
        // Old views are cleared first, so each value replaces the column instead of adding to it.
        // An empty list leaves the column empty.
        fragment.binding.mLinearBannerRoot.removeAllViews()
        value.banners.forEachIndexed { index, bean ->
            fragment.binding.mLinearBannerRoot.addView(
                ImageView(fragment.requireContext()).apply {
                    loadImage(bean.preview, fragment.requireContext())
                    setOnClickListenerDebounced {
                        // actionValue is sent as both rid and actionValue, with the fixed
                        // actionType 5.
                        fragment.requireContext().h5Start(
                            type = bean.atype,
                            url = bean.url,
                            roomId = bean.actionValue,
                            actionValue = bean.actionValue,
                            enter_type = 5,
                        )
                    }
                },
                LinearLayout.LayoutParams(getDp(60), getDp(60)).apply {
                    // Only the first banner has no top gap. For example, three banners get margins
                    // of 0, 16 and 16dp.
                    topMargin = if (index == 0) 0 else getDp(16)
                },
            )
        }
    }
}
