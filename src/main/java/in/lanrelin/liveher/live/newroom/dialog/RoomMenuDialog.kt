/*
 * Shows the live-room menu as a full-height, undimmed, top-anchored dialog with a four-column grid
 * of actions and, for owners, a mode selector. createItems builds every entry from the constructor
 * flags. updateItem then copies only the visible entries into the adapter, so init must create the
 * adapter first. A grid tap reports the entry's icon resource id through itemClick, and a mode tap
 * reports 1 or 2 through modeClick.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomMenuBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.adapter.RoomMenuAdapter
import `in`.lanrelin.liveher.model.RoomMenuBean
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

/**
 * Room 的 Menu Dialog
 */
class RoomMenuDialog(
    context: Context, var owner: Boolean, var locked: Boolean, var mode: Int, var hideMicThemeConfig: Int, var liveRoomRequirement:Int,
    private val itemClick: (Int) -> Unit, private val modeClick: (Int) -> Unit
) : YSBindingDialog<DialogRoomMenuBinding>(context) {

    /**
     * Holds the full menu, hidden entries included; the adapter holds only the shown subset, so
     * adapter positions do not match indexes here.
     */
    private var items = arrayListOf<RoomMenuBean>()

    private var itemId: Int = 0
    private var adapter: RoomMenuAdapter? = null

    override fun getGravity(): Int = Gravity.TOP
    override fun getDimAmount(): Float = 0f
    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    /**
     * Clears the adapter and refills it with only the entries whose isShow is true; a null adapter
     * makes this a no-op.
     */
    private fun updateItem() {
        // notify Data
        adapter?.clear()
        items.forEach {
            if (it.isShow) {
                adapter?.add(it)
            }
        }
    }


    /**
     * Fills items in a fixed display order. Lock is shown only to owners, and mute only when mode
     * is 1 and hideMicThemeConfig is not 1. Both private builders run only from init, so flag
     * changes made later do not appear.
     */
    private fun createItems() {
        items.clear()
        // Lock
        items.add(
            RoomMenuBean(
                icon = if (locked) R.mipmap.ic_live_menu_icon_lock else R.mipmap.ic_live_menu_icon_unlock,
                name = context.getString(if (locked) R.string.str_lock else R.string.str_unlock),
                isShow = owner
            )
        )

        // Mute
        items.add(
            RoomMenuBean(
                icon = R.mipmap.ic_live_menu_icon_mic,
                name = context.getString(R.string.str_mute_status),
                isShow = (mode == 1)&&(hideMicThemeConfig != 1)
            )
        )

        // The like-rank entry is always shown; its red dot reflects RoomBizV2 state read once, at
        // build time.
        items.add(
            RoomMenuBean(
                icon = R.mipmap.ic_live_menu_icon_love,
                name = context.getString(R.string.str_like_rank),
                isShow = true,
                isShowRed = RoomBizV2.getInstance().isBackgroundRedShow(),
            )
        )

        // Theme
        items.add(
            RoomMenuBean(
                icon = R.mipmap.ic_live_menu_icon_theme,
                name = context.getString(R.string.str_room_theme),
                isShow = true
            )
        )

        // Share
        items.add(
            RoomMenuBean(
                icon = R.mipmap.ic_live_menu_icon_share,
                name = context.getString(R.string.str_share),
                isShow = true
            )
        )

        // Follows the same red-dot rule as like rank, but uses the settings flag.
        items.add(
            RoomMenuBean(
                icon = R.mipmap.ic_live_menu_icon_more,
                name = context.getString(R.string.str_more),
                isShow = true,
                isShowRed = RoomBizV2.getInstance().isSettingRedShow()
            )
        )

        // Exit is added last, so it ends the grid. For example, a non-owner in mode 2 sees five
        // entries: four on the first row and exit alone on the second.
        items.add(
            RoomMenuBean(
                icon = R.mipmap.ic_live_menu_icon_exit,
                name = context.getString(R.string.str_exit),
                isShow = true
            )
        )
    }

    override fun onCreateViewBinding(): DialogRoomMenuBinding {
        return DialogRoomMenuBinding.inflate(layoutInflater)
    }

    override fun DialogRoomMenuBinding.init() {

        // Reports a page-display analytics event each time the dialog content is initialized.
        Count.getInstance().onEventV2(
            "app_page_display_detail", mapOf(
                "ps" to 50,
                "scene" to "0-0",
                "target_type" to 1,
                "target_act_type" to 100002
            )
        )

        createItems()
        // The mode selector is owner-only, like the lock entry.
        modeGroup.visibility = if (owner) View.VISIBLE else View.GONE
        // Taps on the root layout close the dialog; because the window fills the height, this acts
        // as the outside-tap area.
        layoutRoot.setOnClickListenerDebounced {
            itemId = 0
            dismiss()
        }
        imgClose.setOnClickListenerDebounced {
            dismiss()
        }
        viewMode.apply {
            setSelectMode(mode)
            showVipTag(liveRoomRequirement == 1)
            onModeClick = {
                // Only modes 1 and 2 are forwarded; any other value just closes the dialog.
                when (it) {
                    1 -> {
                        modeClick(1)
                    }
                    2 -> {
                        modeClick(2)
                    }
                }
                dismiss()
            }
        }
        val rlvMenu: RecyclerView = this.rlvMenu
        rlvMenu.setLayoutManager(GridLayoutManager(rlvMenu.context, 4))
        adapter = RoomMenuAdapter(rlvMenu.context)
        adapter?.apply {
            setOnItemClickListener {
                // getOrNull ignores a position outside the shown list instead of throwing.
                val itemPos = getAllData().getOrNull(it)
                itemPos?.apply {
                    // Entries flagged isClose dismiss first, but itemClick still receives the icon
                    // resource id, which is how the caller tells entries apart.
                    if (itemPos.isClose)
                        dismiss()
                    itemClick(itemPos.icon)
                }
            }
        }
        rlvMenu.adapter = adapter

        updateItem()
    }
}
