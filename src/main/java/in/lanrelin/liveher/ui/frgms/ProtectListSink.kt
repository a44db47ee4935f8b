/*
 * Shows the user's protectors on the personal info page: one round avatar each in mProtectList,
 * which is hidden when nobody protects the user.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.response.PersonalInfoProtect
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects each protector list and rebuilds mProtectList from it: the old avatars go, the
 * container's visibility follows whether the list has entries, and each protector adds one 40dp
 * avatar whose image then loads from its head.
 */
class ProtectListSink(private val fragment: PersonalInfoFragment) : FlowCollector<List<PersonalInfoProtect>> {
    override suspend fun emit(value: List<PersonalInfoProtect>) {
        val container = fragment.binding.mProtectList
        // Clearing first keeps each emission from stacking new avatars after the ones already
        // shown.
        container.removeAllViews()
        container.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        value.forEach { protect ->
            val avatar = ImageView(fragment.requireContext())
            // The 8dp end margin spaces each avatar from the next one in the container.
            container.addView(avatar, LinearLayout.LayoutParams(40.getDp(), 40.getDp()).apply {
                marginEnd = 8.getDp()
            })
            // The view is added before the image is requested, so its slot exists while the
            // circle-cropped image of head loads over the placeholder.
            avatar.loadImage(protect.head, fragment.requireContext()) {
                circleCrop()
                placeholder(R.drawable.corner_bg)
            }
        }
    }
}
