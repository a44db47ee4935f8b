/*
 * Takes each new list of recommended users for the social header. The update is kept as the
 * fragment's mMediaRunnable, so it (and its reward sound) also runs again when the start page
 * closes; it runs at once when the start page is already gone.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.model.response.SocialRecommendUser
import kotlinx.coroutines.flow.FlowCollector

class SocialRecommendUsersCollector(
    private val fragment: SocialFragment
) : FlowCollector<List<SocialRecommendUser>> {
    override suspend fun emit(value: List<SocialRecommendUser>) {
        val runnable = SocialRecommendHeaderRunnable(fragment, value)
        fragment.mMediaRunnable = runnable
        if (CommonApplication.getInstance().appViewModel.mSplashFlow.value) {
            runnable.run()
        }
    }
}
