/*
 * Fills one member row of the room settings member list. setData draws the avatar inside its mic
 * frame, plus the medal, level, badges, name and gender/age. It then wires the row and the menu
 * button to the same listener. The role decides the role icon and whether the menu button shows.
 * showMenu is a var read only inside setData, so a change takes effect only when the row is bound
 * again.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.view.View
import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomMemberUserBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingMemberViewModel
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomMemberUserHolder(
    p: ViewGroup,
    var showMenu: Boolean,
    val listener: InnerItemOnclickListener<RoomSettingMemberViewModel.RoomMemberUserBean>
) : BaseViewHolder<RoomSettingMemberViewModel.RoomMemberUserBean>(p, R.layout.item_room_member_user) {
    override fun setData(data: RoomSettingMemberViewModel.RoomMemberUserBean) {
        val binding = ItemRoomMemberUserBinding.bind(itemView)
        binding.imgOnlineuserItemHead.load(data.micFrame, data.head)
        binding.imgOnlineuserItemBadge.setTycoon(data.vipMedal)
        binding.ulvOnlineuserLevel.setLevel(data.ulvl)
        binding.bvOnlineuserBadge.set(data.badgeList)
        binding.txtOnlineuserItemName.text = data.name
        // Age is passed as text, so a numeric age of 0 shows as "0" and is not hidden.
        binding.gavOnlineuserGenderage.set(data.gender, data.age.toString())
        // bindingAdapterPosition is read when the click happens, not at bind time, so it gives the
        // row's current position after items move. In RecyclerView it can be NO_POSITION (-1) if
        // the row has been detached.
        binding.viewUserRoot.setOnClickListenerDebounced {
            listener.innerClick(
                bindingAdapterPosition,
                data,
                binding.viewUserRoot
            )
        }
        // The clicked view is passed as the third argument, so the listener tells a menu tap from
        // a row tap by comparing it with imgMenu or viewUserRoot.
        binding.imgMenu.setOnClickListenerDebounced {
            listener.innerClick(
                bindingAdapterPosition,
                data,
                binding.imgMenu
            )
        }
        // role: 0 homeowner, 1 manager, 3 visitor
        when (data.role) {
            // Every branch sets both the role icon visibility and the menu visibility, because
            // rows are recycled and would otherwise keep the previous member's state. The
            // homeowner never gets the menu, even when showMenu is true.
            0 ->{
                binding.imgOnlineuserRole.setImageResource(R.drawable.ic_homeowner)
                binding.imgOnlineuserRole.visibility = View.VISIBLE
                binding.imgMenu.visibility = View.GONE
            }
            1 -> {
                // A manager with viceHost equal to 1 gets the alternate manager icon, and any
                // other viceHost value gets the standard one.
                if (data.viceHost == 1){
                    binding.imgOnlineuserRole.setImageResource(R.drawable.ic_maganer_itemg)
                } else {
                    binding.imgOnlineuserRole.setImageResource(R.drawable.ic_maganer)
                }
                binding.imgOnlineuserRole.visibility = View.VISIBLE
                binding.imgMenu.visibility = if (showMenu) View.VISIBLE else View.GONE
            }
            3 -> {
                binding.imgOnlineuserRole.setImageResource(R.drawable.ic_visitor_itemg)
                binding.imgOnlineuserRole.visibility = View.VISIBLE
                binding.imgMenu.visibility = if (showMenu) View.VISIBLE else View.GONE
            }
            else -> {
                // Role 2 or any unlisted role hides the role icon, while the menu still follows
                // showMenu.
                binding.imgOnlineuserRole.visibility = View.GONE
                binding.imgMenu.visibility = if (showMenu) View.VISIBLE else View.GONE
            }
        }
    }
}
