/*
 * Opens a share dialog for each share bean it receives, built on the fragment's context with a
 * fresh EventShareController.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.live.share.EventShareController
import `in`.lanrelin.liveher.live.share.RoomShareDialog
import `in`.lanrelin.liveher.model.EventShareBean

import kotlinx.coroutines.flow.FlowCollector

class ShareDialogCollector(private val fragment: DiscoverCountryFragment) :
    FlowCollector<EventShareBean> {
    override suspend fun emit(value: EventShareBean) {
        // requireContext throws when the fragment is not attached, so beans must arrive only while
        // the fragment is attached.
        RoomShareDialog(
            fragment.requireContext(), value, EventShareController()
        ).show()
    }
}
