/*
 * Hands a header update and a one-time sound to the fragment's lifecycle task controller under the
 * key media_social, paired with the resume event.
 */
package `in`.lanrelin.liveher.ui.frgms

import androidx.lifecycle.Lifecycle
import `in`.lanrelin.liveher.model.response.SocialRecommendUser

class SocialRecommendHeaderRunnable(
    private val fragment: SocialFragment,
    private val list: List<SocialRecommendUser>
): Runnable {
    override fun run() {
        fragment.mLifecycleTaskController.execTask(
            "media_social",
            {
                val mSocialPageHeaderView = fragment.mSocialPageHeaderView
                // A missing header view only skips the update, and the sound check still runs.
                if (mSocialPageHeaderView != null) {
                    mSocialPageHeaderView.change(fragment.requireContext(), list)
                }
                // Play the reward sound once, the first time recommendations arrive
                if (!fragment.mPlayed && list.isNotEmpty()) {
                    // An empty list leaves the flag unset, so a later non-empty list can still
                    // play the sound.
                    fragment.mPlayed = true
                    fragment.checkMediaPlayer().playAudio(fragment.requireContext(), `in`.lanrelin.liveher.R.raw.social_yipai_jianglidan)
                }
            },
            Lifecycle.Event.ON_RESUME
        )
    }
}
