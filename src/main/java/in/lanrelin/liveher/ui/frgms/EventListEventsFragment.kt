/*
 * The page of the events screen with the all room events (the same list as the room's events dialog): a plain container that
 * hosts RoomEventsFragment as its child fragment, added once when the page's view is first created.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.BaseV2Fragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutChildContainerBinding

class EventListEventsFragment : BaseV2Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LayoutChildContainerBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentByTag(TAG_CHILD) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.uilistsChildContainer, RoomEventsFragment(), TAG_CHILD)
                .commitNow()
        }
    }

    companion object {
        private const val TAG_CHILD = "RoomEventsFragment"
    }
}
