/*
 * A page of the badge wall for badge_type 1 (behavioural) or 3 (one-time): the badges, locked
 * unless owned. The first page also carries the badges the user wears, which go out as
 * FetchBadgeEvent to fill the wall's three slots. A tap shows the badge's description.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import `in`.lanrelin.liveher.event.FetchBadgeEvent
import `in`.lanrelin.liveher.model.Badge3Response
import `in`.lanrelin.liveher.model.BadgeResponse
import `in`.lanrelin.liveher.ui.adapter.LevelBadgeAdapter
import `in`.lanrelin.liveher.widget.dialog.BadgeDescDialog
import org.greenrobot.eventbus.EventBus

class BadgeFragment : BadgeWallPageFragment<BadgeResponse.BadgeBean>() {

    companion object {
        fun newInstanse(type: Int): BadgeFragment = BadgeFragment().apply {
            arguments = Bundle().apply { putInt("badge_type", type) }
        }
    }

    override fun createAdapter() = LevelBadgeAdapter(requireContext())

    override fun rowsOf(result: Badge3Response) = result.data.list

    override fun onFirstPage(result: Badge3Response) {
        EventBus.getDefault().post(FetchBadgeEvent(result.data.my_list))
    }

    override fun onBadgeClick(item: BadgeResponse.BadgeBean) {
        BadgeDescDialog(requireContext(), item).show()
    }
}
