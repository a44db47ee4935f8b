/*
 * The room's play center: a tab of the room's games (RoomGameListFragment) and a tab of the lucky
 * games (LuckyGameListFragment), both filled from the RoomViewModel's game lists. A tapped game
 * closes the dialog and goes to itemClick (type and banner id) or, for a lucky game other than the
 * dice, to otherClick (the list and its position).
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.view.Gravity
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import `in`.lanrelin.liveher.databinding.DialogRoomPlayCenterBinding
import `in`.lanrelin.liveher.dialog.RoomGameMenuOtherClick
import `in`.lanrelin.liveher.model.ActivityIconBean
import `in`.lanrelin.liveher.ui.frgms.LuckyGameListFragment
import `in`.lanrelin.liveher.ui.frgms.RoomGameListFragment
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment

class RoomPlayCenterDialog(
    val itemClick: (String, String) -> Unit = { _, _ -> },
    val otherClick: (List<ActivityIconBean>, Int) -> Unit = RoomGameMenuOtherClick
) : YSBindingDialogFragment<DialogRoomPlayCenterBinding>() {

    override fun onCreateViewBinding() = DialogRoomPlayCenterBinding.inflate(LayoutInflater.from(requireContext()))

    override fun DialogRoomPlayCenterBinding.init() {
        val games = childFragmentManager.findFragmentByTag(TAG_GAMES)
            ?: RoomGameListFragment.newInstance({ dismissAllowingStateLoss() }, itemClick)
        val lucky = childFragmentManager.findFragmentByTag(TAG_LUCKY)
            ?: LuckyGameListFragment.newInstance({ dismissAllowingStateLoss() }, itemClick, otherClick)
        if (!games.isAdded) {
            childFragmentManager.beginTransaction()
                .add(flPlayCenterContent.id, games, TAG_GAMES)
                .add(flPlayCenterContent.id, lucky, TAG_LUCKY)
                .hide(lucky)
                .commit()
        }
        tvPlayCenterGames.setOnClickListener { showTab(games, lucky) }
        tvPlayCenterLucky.setOnClickListener { showTab(lucky, games) }
    }

    private fun showTab(show: Fragment, hide: Fragment) {
        childFragmentManager.beginTransaction().hide(hide).show(show).commit()
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    companion object {
        private const val TAG_GAMES = "play_center_games"
        private const val TAG_LUCKY = "play_center_lucky"
    }
}
