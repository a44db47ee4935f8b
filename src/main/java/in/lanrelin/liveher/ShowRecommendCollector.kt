/*
 * Handles shared events from the main view model, acts only on recommend-dialog events and ignores
 * all others.
 */
package `in`.lanrelin.liveher

import `in`.lanrelin.liveher.controller.RecommendController
import `in`.lanrelin.liveher.viewmodel.MainViewModel.MainSharedEvent
import kotlinx.coroutines.flow.FlowCollector

class ShowRecommendCollector(
    private val activity: MainActivity
) : FlowCollector<MainSharedEvent> {

    override suspend fun emit(event: MainSharedEvent) {

        if (event is MainSharedEvent.ShowRecommendDialogEvent) {

            val bean = event.data

            // RecommendController's count rises for non-null data with a non-zero pop type, before
            // the show check and whatever it returns.
            if (bean != null && bean.popType != 0) {
                RecommendController.increaseTimes()
            }

            // Even when isShow allows this page, null data shows nothing.
            if (RecommendController.isShow(event.pageName)) {
                bean?.let {
                    activity.showRecommendedDialog(it)
                }
            }
        }
    }
}
