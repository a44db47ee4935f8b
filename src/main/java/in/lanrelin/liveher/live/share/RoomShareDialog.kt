/*
 * Shows a bottom-anchored share panel for a room as a four-column grid of share targets built from
 * the given ShareBean. Tapping a target passes the bean to the matching ShareController method,
 * logs an analytics event and closes the dialog. init sets up the grid and click handler and logs
 * a display event. The item list is rebuilt on every show, which depends on init having already
 * set shareAdapter. onShareSucceed is handed only to the more, WhatsApp, Snapchat, Facebook and
 * Twitter shares.
 */
package `in`.lanrelin.liveher.live.share

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomShareCenterBinding
import `in`.lanrelin.liveher.expansion.mapAny
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.adapter.RoomShareCenterAdapter
import `in`.lanrelin.liveher.model.FamilyShareBean
import `in`.lanrelin.liveher.model.ShareBean
import `in`.lanrelin.liveher.model.ShareCenterBean
import `in`.lanrelin.liveher.model.Stat
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class RoomShareDialog(
    private val mContext: Context,
    private val data: ShareBean,
    private val shareController: ShareController,
    private val onShareSucceed:() -> Unit = {},
) : YSBindingDialog<DialogRoomShareCenterBinding>(mContext) {
    // Set once in init. It stays null until then, so the ?. calls in updateItem do nothing if it
    // runs earlier.
    private var shareAdapter: RoomShareCenterAdapter? = null
    // Scratch list that createItems refills on each show. It holds every built entry, including
    // ones updateItem leaves out of the adapter.
    private var items: ArrayList<ShareCenterBean> = ArrayList()

    override fun DialogRoomShareCenterBinding.init() {
        rlvList.run {
            val ctx=context
            // Four columns per row. A FamilyShareBean whose roomId does not start with "g:" yields
            // friends and moments, so it fills half of one row.
            layoutManager=GridLayoutManager(ctx,4)
            val myShareAdapter=RoomShareCenterAdapter(ctx).also {
                shareAdapter=it
                // The position is looked up with getOrNull, so a stale or out-of-range position is
                // ignored instead of throwing. The item's icon drawable id is the only key passed
                // on to itemClick.
                it.setOnItemClickListener { position ->
                    it.allData.getOrNull(position)?.let { share ->
                        if (itemClick(share.icon))
                            // itemClick always returns true, so every tap that finds an item
                            // closes the dialog, even for an icon the when does not match.
                            dismiss()
                    }
                }
            }
            adapter=myShareAdapter
        }
        // The list is rebuilt here rather than in init, so each show reflects the current data.
        // The layout animation starts only after the new items are in the adapter.
        setOnShowListener {
            updateItem()
            rlvList.startLayoutAnimation()
        }

        //打点
        Count.getInstance().onEventV2(
            "app_page_display_detail",
            mapOf(
                "target_type" to "1",
                "target_act_type" to 100003,
                "ps" to 41,
                "scene" to "0-0",
                "ps_desc" to toJson {
                    // The room id is read from the RoomBizV2 singleton when init runs, not taken
                    // from data.roomId.
                    put("room_id", RoomBizV2.getInstance().roomID)
                }
            )
        )
    }

    //点击item
    fun itemClick(icon: Int):Boolean {
        // One value shared by every click event below, matching the ps sent with the display event
        // in init.
        val ps=41
        when(icon){
            // More and copy link report through Stat.exposure. The other targets report through
            // Count.onEventV2 with the same keys as the display event.
            R.drawable.room_share_icon_more -> {
                shareController.shareMore(mContext,data,onShareSucceed)
                //打点
                Stat.exposure(
                    2,
                    1357,
                    ps,
                    "0-0",
                    extra = mapAny {
                        put("room_id", RoomBizV2.getInstance().roomID)
                    }
                )
            }

            R.drawable.room_share_icon_whatsapp -> {
                shareController.shareWhatsApp(mContext,data,onShareSucceed)
                //打点
                Count.getInstance().onEventV2(
                    "app_page_display_detail",
                    mapOf(
                        "target_type" to "2",
                        "target_act_type" to 1352,
                        "ps" to ps,
                        "scene" to "0-0",
                        "ps_desc" to toJson {
                            put("room_id", RoomBizV2.getInstance().roomID)
                        }
                    )
                )
            }

            R.drawable.room_share_icon_snapchat -> {
                shareController.shareSnapchat(mContext,data,onShareSucceed)
                //打点
                Count.getInstance().onEventV2(
                    "app_page_display_detail",
                    mapOf(
                        "target_type" to "2",
                        "target_act_type" to 1353,
                        "ps" to ps,
                        "scene" to "0-0",
                        "ps_desc" to toJson {
                            put("room_id", RoomBizV2.getInstance().roomID)
                        }
                    )
                )
            }

            R.drawable.room_share_icon_copylink -> {
                // Copy link, friends and moments get no onShareSucceed callback, so the caller is
                // not notified for them.
                shareController.shareLink(mContext,data)
                //打点
                Stat.exposure(
                    2,
                    1374,
                    ps,
                    "0-0",
                    extra = mapAny {
                        put("room_id", RoomBizV2.getInstance().roomID)
                    }
                )
            }

            R.drawable.room_share_icon_facebook -> {
                shareController.shareFaceBook(mContext,data,onShareSucceed)
                //打点
                Count.getInstance().onEventV2(
                    "app_page_display_detail",
                    mapOf(
                        "target_type" to "2",
                        "target_act_type" to 1355,
                        "ps" to ps,
                        "scene" to "0-0",
                        "ps_desc" to toJson {
                            put("room_id", RoomBizV2.getInstance().roomID)
                        }
                    )
                )
            }

            R.drawable.room_share_icon_twitter -> {
                shareController.shareTwitter(mContext,data,onShareSucceed)
                //打点
                Count.getInstance().onEventV2(
                    "app_page_display_detail",
                    mapOf(
                        "target_type" to "2",
                        "target_act_type" to 1356,
                        "ps" to ps,
                        "scene" to "0-0",
                        "ps_desc" to toJson {
                            put("room_id", RoomBizV2.getInstance().roomID)
                        }
                    )
                )
            }

            R.drawable.room_share_icon_friends -> {
                shareController.shareFriend(mContext,data)
                //打点
                Count.getInstance().onEventV2(
                    "app_page_display_detail",
                    mapOf(
                        "target_type" to "2",
                        "target_act_type" to 1350,
                        "ps" to ps,
                        "scene" to "0-0",
                        "ps_desc" to toJson {
                            put("room_id", RoomBizV2.getInstance().roomID)
                        }
                    )
                )
            }

            R.drawable.room_share_icon_moments -> {
                shareController.shareMoment(mContext,data)
                //打点
                Count.getInstance().onEventV2(
                    "app_page_display_detail",
                    mapOf(
                        "target_type" to "2",
                        "target_act_type" to 1351,
                        "ps" to ps,
                        "scene" to "0-0",
                        "ps_desc" to toJson {
                            put("room_id", RoomBizV2.getInstance().roomID)
                        }
                    )
                )
            }

            else -> {}
        }
        // The result does not depend on which branch ran.
        return  true
    }

    // Clearing the adapter first stops entries from doubling when the dialog is shown again. Only
    // entries whose isShow is true reach the grid.
    private fun updateItem() {
        shareAdapter?.clear()
        createItems()
        items.forEach {
            if (it.isShow) {
                shareAdapter?.add(it)
            }
        }
    }

    private fun createItems(){
        // Cleared so repeated shows do not append a second copy of every entry.
        items.clear()
        // Friends is always first and is the only entry added unconditionally.
        items.add(ShareCenterBean(R.drawable.room_share_icon_friends, context.getString(R.string.social_friends)))
        // A roomId starting with "g:" gets no moments entry. With a FamilyShareBean as well, the
        // list is friends alone.
        if (!data.roomId.startsWith("g:"))
            items.add(ShareCenterBean(R.drawable.room_share_icon_moments, context.getString(R.string.social_moments)))
        // A FamilyShareBean stops here, so it never gets external platforms, copy link or more.
        if (data !is FamilyShareBean) {
            //家族分享时，没有这些图标！
            items.add(ShareCenterBean(R.drawable.room_share_icon_whatsapp, context.getString(R.string.social_whatsapp)))
            items.add(ShareCenterBean(R.drawable.room_share_icon_snapchat, context.getString(R.string.social_snapchat)))
            // added hidden
            items.add(ShareCenterBean(R.drawable.room_share_icon_messages, context.getString(R.string.social_messages), false))
            items.add(ShareCenterBean(R.drawable.room_share_icon_facebook, context.getString(R.string.social_facebook)))
            items.add(ShareCenterBean(R.drawable.room_share_icon_twitter, context.getString(R.string.social_twitter)))
            items.add(ShareCenterBean(R.drawable.room_share_icon_copylink, context.getString(R.string.social_copylink)))
            items.add(ShareCenterBean(R.drawable.room_share_icon_more, context.getString(R.string.social_more)))
        }

    }

    // Anchors the dialog window to the bottom of the screen.
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    // Inflated with the inflater from the constructor's context, without a parent view.
    override fun onCreateViewBinding(): DialogRoomShareCenterBinding {
        return DialogRoomShareCenterBinding.inflate(LayoutInflater.from(mContext))
    }
}
