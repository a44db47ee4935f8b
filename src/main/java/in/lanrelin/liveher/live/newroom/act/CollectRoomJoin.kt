/*
 * Handles each new room-join result in the UI state by branching on its code. Code 0 calls
 * joinRoomSuccess, and every other code shows a TipCommonDialog whose buttons either finish the
 * activity or call quitRoom. Null results and results equal to the previous one are skipped, so
 * each distinct outcome is handled once.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.act.SettingActivity
import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import `in`.lanrelin.liveher.utils.PreferenceUtils
import `in`.lanrelin.liveher.widget.dialog.AppealDialog
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun YSGameRoomActivity.collectRoomJoin(flow: MutableStateFlow<GameRoomUiState>) {
    flow
        .mapNotNull {
                v -> v.roomJoin
        }
        .distinctUntilChanged()
        .collect {
            when (it.code) {
                72 -> {

                    // The confirm button, labelled submit, opens an AppealDialog for the room id
                    // stored under the "rid" preference (0 if absent), which finishes when its
                    // callback runs. The cancel button, labelled confirm, finishes at once.
                    TipCommonDialog(
                        thisContext,
                        msg = it.msg,
                        confirm = getString(R.string.submit),
                        cancel = getString(R.string.confirm),
                        onConfirm = {
                            AppealDialog(
                                thisContext,
                                PreferenceUtils.getPrefInt("rid", 0), "", ""
                            ) {
                                finish()
                            }.show()
                        }, onCancel = {
                            finish()
                        }).show()
                }

                46, 47 -> {
                    // Only these two codes record an enter_room_fail statistic, tagged with
                    // mRoomId, before the dialog is shown.
                    Count.getInstance().onEventV2(
                        "enter_room_fail", mapOf(
                            "room_id" to mRoomId,
                            "enter_room_fail_reason" to "be room blocked"
                        )
                    )

                    // Both callbacks call quitRoom, so either button leaves the room.
                    TipCommonDialog(
                        thisContext, getString(R.string.tips),
                        it.msg,
                        confirm = getString(R.string.confirm),
                        cancel = "",
                        onCancel = {
                            quitRoom()
                        },
                        onConfirm = {
                            quitRoom()
                        }
                    ).show()
                }

                -999 -> {
                    // No dialog is shown, and the room is left immediately.
                    quitRoom()
                }

                441 -> {
                    // Confirm opens the market through goToMarket and then finishes, and cancel
                    // also finishes, so either choice closes the activity.
                    TipCommonDialog(
                        thisContext,
                        msg = it.msg,
                        confirm = getString(R.string.go_to_upgrade),
                        onConfirm = {
                            SettingActivity.goToMarket()
                            finish()
                        },
                        onCancel = {
                            finish()
                        }
                    ).show()
                }

                0 -> {
                    joinRoomSuccess()
                }

                else -> {
                    // For code 56 the server message is replaced by the pw_wrong string. For
                    // example, code 56 with msg "x" shows pw_wrong, while code 10 shows "x".
                    val msg = if (it.code == 56) {
                        getString(R.string.pw_wrong)
                    } else {
                        it.msg
                    }
                    // Only onConfirm is given, and it calls quitRoom.
                    TipCommonDialog(
                        thisContext,
                        msg = msg!!,
                        confirm = getString(R.string.confirm),
                        cancel = "",
                        onConfirm = {
                            quitRoom()
                        }
                    ).show()
                }
            }
        }
}
