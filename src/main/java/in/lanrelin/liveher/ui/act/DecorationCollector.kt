/*
 * Binds each emitted decoration to the screen by showing or hiding the dress-up layout, loading
 * its image and setting the image and close-button click handlers.
 */
package `in`.lanrelin.liveher.ui.act

import androidx.core.view.isGone

import `in`.lanrelin.liveher.expansion.h5Start
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.response.DecorationVo

import kotlinx.coroutines.flow.FlowCollector

class DecorationCollector(
    private val activity: PersonalInfoActivity,
) : FlowCollector<DecorationVo> {
    override suspend fun emit(value: DecorationVo) {
        // Only a decorateSwitch of 1 shows the layout; 0 or any other value hides it.
        activity.binding.mDressUpLayout.isGone = value.decorateSwitch != 1
        activity.binding.mDressUpImage
            .loadImage(
                // fallback drawable resource when no decoration image is set
                value.decorateUrl.ifEmpty { 2131232198 },
                activity,
            )
            .setOnClickListenerDebounced {
                // With an empty activityUrl, a tap on the image does nothing.
                if (value.activityUrl.isNotEmpty()) {
                    activity.h5Start(0, value.activityUrl, "", "")
                }
            }
        activity.binding.mDressUpClose
            .setOnClickListenerDebounced {
                // This hides the layout only until the next emission resets its visibility.
                activity.binding.mDressUpLayout.isGone = true
            }
    }
}
