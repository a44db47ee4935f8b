/*
 * Binds the follow button to the followed flag. Each emitted value relabels the button and
 * re-installs its debounced click handler, so the handler always acts on the latest flag. It
 * receives values as a FlowCollector, typically fed by FollowedStateCollector, and all actions go
 * through the activity's viewModel.
 */
package `in`.lanrelin.liveher.ui.act

import com.tencent.mars.xlog.Log

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityPersonalInfo2Binding
import `in`.lanrelin.liveher.expansion.addClickScale
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog

import kotlinx.coroutines.flow.FlowCollector

class FollowButtonBinder(
    private val binding: ActivityPersonalInfo2Binding,
    private val activity: PersonalInfoActivity
) : FlowCollector<Boolean> {
    /**
     * Because it runs once per emitted value, addClickScale and the listener are applied again on
     * every emission.
     */
    override suspend fun emit(isFollowed: Boolean) {
        Log.d("PersonalInfoActivity", "collectUiState", "isFollowed:$isFollowed")
        binding.viewPersonalInfoFollowBg.apply {
            addClickScale()
            setOnClickListenerDebounced {
                // The followed path only toggles once the dialog confirms, and it records no
                // statistics event; the unfollowed path toggles at once and logs.
                if (isFollowed) {
                    // Show dialog before unfollowing
                    val title = activity.getString(R.string.hrad_j63tya)
                    val subTitle = activity.getString(R.string.hrad_ygh28z)
                    // The confirm text uses the same resource as the title.
                    val confirmText = activity.getString(R.string.hrad_j63tya)
                    val cancelText = activity.getString(R.string.hrad_cm7pt3)
                    // The Boolean the dialog passes to its callback is ignored, so every
                    // invocation of the callback calls followOrUnfollow.
                    TipCommonDialog(
                        activity,
                        title,
                        subTitle,
                        confirmText = confirmText,
                        cancelText = cancelText,
                        mIConfirmCancelDialogInterface = { _: Boolean -> activity.viewModel.followOrUnfollow() }
                    ).show()
                } else {
                    // Follow
                    activity.viewModel.followOrUnfollow()

                    // to_rid falls back to 0 when personalId or ridData is missing.
                    Count.getInstance().onEventV2(
                        "personal_page_button_click",
                        mapOf(
                            "personal_click_type" to 1, // 1- follow
                            "to_uid" to activity.viewModel.aid(),
                            "to_rid" to (activity.viewModel.uiStateFlow.value.personalId?.ridData?.rid
                                ?: 0)
                        )
                    )
                }
            }
        }
        binding.homePageBottomFollowTxt.apply {
            setText(if (isFollowed) R.string.rzd_aegruj else R.string.rzd_7ayoyo)
            // Only the start drawable is set; zeros mean the other sides have no drawable.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (isFollowed) R.drawable.icon_home_page_bottom_like else R.drawable.icon_home_page_bottom_dislike,
                0,
                0,
                0
            )
        }
    }
}
