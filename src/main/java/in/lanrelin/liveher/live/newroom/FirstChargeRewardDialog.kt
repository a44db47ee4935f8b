/*
 * Fetches first-recharge reward info into the app-wide view model. Then, only if this user has not
 * recharged and today's dialog check passes, it waits the configured seconds and emits a single
 * event telling the room UI to show the reward dialog. The fetch always runs before the checks, so
 * the reward data is refreshed even when no dialog follows.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.ui.state.RoomSingleEventShared
import `in`.lanrelin.liveher.utils.TimeUtils
import kotlinx.coroutines.delay
import live.brarimex.android.network.retrofit.NetworkResult
import kotlin.jvm.internal.Ref

suspend fun RoomViewModel.showFirstChargeRewardDialog(firstChargeShowTime: Ref.IntRef) {
    // A failed request is ignored and leaves any earlier reward info in place.
    when (val result = roomApi.firstRechargeRewardInfo()) {
        is NetworkResult.Success -> {
            CommonApplication.getInstance().appViewModel.mFirstChargeRewardInfo =
                result.requireBody().data
        }
        else -> {}
    }
    val key = getKey(YSPreferencesManager.prefix, "key_first_recharge")
    val hasFirstRecharge = YSPreferencesManager.mMMKV?.getBoolean(key, false) ?: false
    if (hasFirstRecharge || !TimeUtils.isToDayFirstRechangeDialog())
        return
    // The seconds are read from the IntRef only at this point, so a value of 5 becomes a 5000 ms
    // delay.
    delay(firstChargeShowTime.element * 1000L)
    _singleEventFlow.emit(RoomSingleEventShared.ShowFirstChargeRewardDialog)
}
