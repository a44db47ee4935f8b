/*
 * Dispatches clicks from the room's bottom function menu, keyed by view id, to actions on the host
 * RoomGame2Activity through its view model, presenter, binding and dialogs. Most branches also log
 * an "app_page_display_detail" event whose target_act_type differs per button and whose ps_desc
 * carries the current room id as JSON. Several branches write false to a preference flag before or
 * while acting. As a Function1 over an Int, an instance can be passed wherever a click callback
 * taking a view id is expected.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.content.Intent
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.dialog.GatherFriendMsgDialog
import `in`.lanrelin.liveher.expansion.putPfs
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toStoreDress
import `in`.lanrelin.liveher.live.newroom.dialog.RoomEffectsDialog
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.act.MallActivity
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog

/**
 * Holds only the activity reference, so every branch reads room state such as currentInfo at click
 * time, not when this object is built.
 */
class BottomMenuClick(private val activity: RoomGame2Activity) : Function1<Int, Unit> {
    /**
     * The when has no else branch, so an id not listed below does nothing.
     */
    override fun invoke(viewId: Int) {
        when (viewId) {
            // This branch and the next are identical: both log 1336, clear the same red-dot flag
            // and call muteAllMic.
            R.id.tv_speak_forbid -> {
                Count.instance.onEventV2(
                    "app_page_display_detail",
                    mapOf(
                        "target_type" to "2",
                        "target_act_type" to 1336,
                        "ps" to 40,
                        "scene" to "0-0",
                        "ps_desc" to toJson { put("room_id", activity.currentInfo.roomConfig.roomId) }
                    )
                )
                // The flag is stored before the red dot is shown or hidden from the view model's
                // isShowBottomFunRedDot on the next statement.
                putPfs("pfs_all_mute_red_dot_key", false)
                activity.binding.includeBottomFuc.viewRoomBottomMenuRed.isVisible =
                    activity.viewModel.isShowBottomFunRedDot

                activity.viewModel.muteAllMic()
            }
            R.id.tv_unspeak_allow -> {
                Count.instance.onEventV2(
                    "app_page_display_detail",
                    mapOf(
                        "target_type" to "2",
                        "target_act_type" to 1336,
                        "ps" to 40,
                        "scene" to "0-0",
                        "ps_desc" to toJson { put("room_id", activity.currentInfo.roomConfig.roomId) }
                    )
                )
                putPfs("pfs_all_mute_red_dot_key", false)
                activity.binding.includeBottomFuc.viewRoomBottomMenuRed.isVisible =
                    activity.viewModel.isShowBottomFunRedDot

                activity.viewModel.muteAllMic()
            }
            // Both the icon and the text view open the task flow, passing the activity context and
            // true. The event is logged after that call returns.
            R.id.iv_recharge_get, R.id.tv_recharge_get -> {
                LoginManager.getInstance()
                    .goTask(activity.thisAty, true)
                Count.instance.onEventV2(
                    "app_page_display_detail",
                    mapOf(
                        "target_type" to "2",
                        "target_act_type" to 1338,
                        "ps" to 40,
                        "scene" to "0-0",
                        "ps_desc" to toJson { put("room_id", activity.currentInfo.roomConfig.roomId) }
                    )
                )
            }
            R.id.iv_pz -> {
                // The toStoreDress extension configures the MallActivity intent inside apply,
                // before it is launched.
                activity.startActivity(Intent(activity.thisAty, MallActivity::class.java).apply {
                    toStoreDress()
                })

                Count.instance.onEventV2(
                    "app_page_display_detail",
                    mapOf(
                        "target_type" to "2",
                        "target_act_type" to 1335,
                        "ps" to 40,
                        "scene" to "0-0",
                        "ps_desc" to toJson { put("room_id", activity.currentInfo.roomConfig.roomId) }
                    )
                )
            }
            R.id.iv_room_special_effects -> {
                // The effects red flag is cleared before the dialog opens. This branch does not
                // recompute the red dot.
                putPfs("play_center_effect_red", false)

                val currentInfo = activity.currentInfo
                val actorRoomConfig = currentInfo.roomConfig.actorRoomConfig
                // The first callback pushes the room's actorRoomConfig through the presenter only
                // when it receives true. It reads that config through the captured currentInfo
                // when it runs. The second callback refreshes the mic layout.
                RoomEffectsDialog(
                    activity,
                    actorRoomConfig,
                    { it: Boolean ->
                        if (it) activity.presenter.updateRoomSetting(currentInfo.roomConfig.actorRoomConfig)
                    },
                    {
                        activity.binding.layoutRoomViewMic.updateMic()
                    }
                ).show()
                Count.instance.onEventV2(
                    "app_page_display_detail",
                    mapOf(
                        "target_type" to "2",
                        "target_act_type" to 1334,
                        "ps" to 40,
                        "scene" to "0-0",
                        "ps_desc" to toJson { put("room_id", activity.currentInfo.roomConfig.roomId) }
                    )
                )
            }
            R.id.iv_square -> {
                // This branch logs no event and writes no flag. It only shows the dialog and then
                // refreshes the red dot from the view model.
                GatherFriendMsgDialog(0).show(activity.supportFragmentManager)

                activity.binding.includeBottomFuc.viewRoomBottomMenuRed.isVisible =
                    activity.viewModel.isShowBottomFunRedDot

            }
            R.id.iv_bg_music -> {
                // The music red flag is cleared before the background music panel is shown.
                putPfs("play_center_music_red", false)

                activity.showBgMusic()
                Count.instance.onEventV2(
                    "app_page_display_detail",
                    mapOf(
                        "target_type" to "2",
                        "target_act_type" to 1307,
                        "ps" to 40,
                        "scene" to "0-0",
                        "ps_desc" to toJson { put("room_id", activity.currentInfo.roomConfig.roomId) }
                    )
                )
            }
            R.id.tv_msg_clear -> {
                // Messages are cleared and the 1337 event is logged only when the dialog invokes
                // the trailing callback. Showing the dialog alone does neither.
                TipCommonDialog(
                    activity,
                    activity.getString(2131888832),
                    activity.getString(2131888327),
                    null,
                    null,
                    activity.getString(2131886461),
                    activity.getString(2131886324),
                    0,
                    false,
                    {
                        activity.presenter.clearMsg()
                        Count.instance.onEventV2(
                            "app_page_display_detail",
                            mapOf(
                                "target_type" to "2",
                                "target_act_type" to 1337,
                                "ps" to 40,
                                "scene" to "0-0",
                                "ps_desc" to toJson { put("room_id", activity.currentInfo.roomConfig.roomId) }
                            )
                        )
                    }
                ).show()
            }
        }
    }

}
