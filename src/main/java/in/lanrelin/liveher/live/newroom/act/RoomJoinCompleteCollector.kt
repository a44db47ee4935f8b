/*
 * Handles the room join result: code 0 finishes setting up the room, -999 closes the activity at
 * once, and every other code shows a TipCommonDialog whose buttons end by finishing the activity.
 * Some codes take an extra step first, such as logging a failed entry, opening the app market or
 * opening an appeal dialog. The collector keeps only the activity and works through that
 * activity's view models and helpers.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.RoomJoinComplete
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.act.SettingActivity
import `in`.lanrelin.liveher.utils.PreferenceUtils
import `in`.lanrelin.liveher.widget.dialog.AppealDialog
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import kotlinx.coroutines.flow.FlowCollector

class RoomJoinCompleteCollector(val activity: RoomBase2Activity) : FlowCollector<RoomJoinComplete> {
    override suspend fun emit(value: RoomJoinComplete) {
        when (value.code) {
            0 -> {
                activity.firstJoinRoom()
                activity.initEmoji()
                // The room id comes from the state flow's current value at the moment of emission,
                // not from the emitted join result.
                activity.mTruthGameViewModel.getGameInfo(activity.viewModel.uiStateFlow.value.mRoomId);
            }
            -999 -> {
                activity.finish()
            }
            41 -> {
                // Both callbacks finish the activity, so either button leaves the room.
                TipCommonDialog(activity, null, activity.getString(2131887109), null, null, activity.getString(2131887110), null, 0, false, {
                    activity.finish()
                }, {
                    activity.finish()
                }).show()
            }
            46,47 -> {
                // Codes 46 and 47 share this branch, and the event is sent before the dialog
                // appears, using the room id that RoomBizV2 holds.
                Count.getInstance().onEventV2("enter_room_fail", mapOf("room_id" to RoomBizV2.getInstance().getRoomID(), "enter_room_fail_reason" to "be room blocked"))
                TipCommonDialog(activity
                    , activity.getString(R.string.room_tip_account_block_title)
                    , value.msg
                    , null
                    , null
                    , activity.getString(R.string.txt_dialog_confirm)
                    , ""
                    , 0
                    , false
                    , {
                        activity.finish()
                    }
                    , {
                        activity.finish()
                    }).show()
            }
            441 -> {
                TipCommonDialog(activity, null, value.msg, null, null, activity.getString(R.string.no_feature_labwith_autoDownlad), null, 0, false, {
                    // The market opens before finish, so the room closes behind it; the other
                    // button only finishes.
                    SettingActivity.goToMarket()
                    activity.finish()
                }, {
                    activity.finish()
                }).show()
            }
            72 -> {
                TipCommonDialog(activity, null, value.msg, null, null, activity.getString(R.string.txt_dialog_entry_appeal), activity.getString(R.string.txt_dialog_confirm), 0, false,
                    {
                        // The appeal dialog gets the stored rid, which is 0 when the preference is
                        // unset, and the activity finishes only from the appeal dialog's own
                        // callback.
                        AppealDialog(activity, PreferenceUtils.getPrefInt("rid", 0),"","") {
                            activity.finish()
                        }.show()
                    }, {
                        activity.finish()
                    }).show()
            }
            else -> {
                val msg = value.msg
                // For code 56 the server message is replaced by a fixed string, while other
                // unlisted codes show value.msg unchanged.
                var strMsg = if (value.code == 56) activity.getString(R.string.room_tip_kick_out_blacklist) else msg
                TipCommonDialog(activity, null, strMsg!!, null, null, activity.getString(R.string.txt_dialog_confirm), "", 0, false, {
                    activity.finish()
                }).show()
            }
        }
    }
}
