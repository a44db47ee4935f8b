/*
 * The page of the events screen with the user's own events (upcoming and past, as in the room's events dialog): a plain container that
 * hosts RoomEventsMineFragment as its child fragment, added once when the page's view is first created.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.BaseV2Fragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutChildContainerBinding

class EventListMineFragment : BaseV2Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LayoutChildContainerBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentByTag(TAG_CHILD) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.uilistsChildContainer, RoomEventsMineFragment(), TAG_CHILD)
                .commitNow()
        }
    }

    companion object {
        private const val TAG_CHILD = "RoomEventsMineFragment"
    }
}
