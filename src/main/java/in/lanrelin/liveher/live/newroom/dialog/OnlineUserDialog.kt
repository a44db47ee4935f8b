/*
 * The room's online users, with a second tab for the users new in the room. A tap on a user
 * opens the user's card on the room screen; the search button searches them by name or id.
 * loading() refreshes the online list.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.Fragment

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomOnlineUserBinding
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.live.newroom.act.RoomBase2Activity
import `in`.lanrelin.liveher.live.newroom.adapter.RoomInfoPageAdapter
import `in`.lanrelin.liveher.model.RoomUserBean
import `in`.lanrelin.liveher.model.live.RoomOnlineUserBean
import `in`.lanrelin.liveher.ui.frgms.OnlineSearchFragment
import `in`.lanrelin.liveher.ui.frgms.RoomOnlineNewUserFragment
import `in`.lanrelin.liveher.ui.frgms.RoomOnlineUserFragment
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment

class OnlineUserDialog : YSBindingDialogFragment<DialogRoomOnlineUserBinding>() {

    private val onUser = object : InnerItemOnclickListener<RoomOnlineUserBean> {
        override fun innerClick(pos: Int, data: RoomOnlineUserBean, v: View) {
            val user = RoomUserBean()
            user.aid = data.aid
            user.head = data.head
            user.name_v2 = data.name
            dismissAllowingStateLoss()
            (activity as? RoomBase2Activity)?.showUserInfoCard(user)
        }
    }

    private var onlineFragment: RoomOnlineUserFragment? = null

    override fun onCreateViewBinding() = DialogRoomOnlineUserBinding.inflate(LayoutInflater.from(requireContext()))

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun DialogRoomOnlineUserBinding.init() {
        val online = RoomOnlineUserFragment(onUser).also { onlineFragment = it }
        val fragments: List<Fragment> = listOf(online, RoomOnlineNewUserFragment(onUser))
        val titles = listOf(R.string.room_online_users_tab, R.string.room_new_users_tab)
        viewPager.adapter = RoomInfoPageAdapter(childFragmentManager, requireContext(), titles, fragments)
        viewTab.setupWithViewPager(viewPager)
        // the search over the room's users opens above the lists; its cancel button closes it
        imgSearch.setOnClickListener {
            val search = OnlineSearchFragment { childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
            childFragmentManager.beginTransaction().add(R.id.layoutSearch, search).commitAllowingStateLoss()
        }
    }

    /** Loads the online list again. */
    fun loading() {
        onlineFragment?.loading()
    }
}
