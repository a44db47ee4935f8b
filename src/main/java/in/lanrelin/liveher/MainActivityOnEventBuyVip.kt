/*
 * Boolean callback that ignores its argument and opens the VIP page for the event's vip value on
 * the current top activity.
 */
package `in`.lanrelin.liveher

import com.blankj.utilcode.util.ActivityUtils
import `in`.lanrelin.liveher.event.BuyVipEvent
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.statistical.Count

private class MainActivityOnEventBuyVip(
    val event: BuyVipEvent
) : (Boolean) -> Unit{
    override fun invoke(value: Boolean) {
        LoginManager.getInstance().goMyVIP(ActivityUtils.getTopActivity(), event.vip)

        // Logs the same fields as MainActivityOnEventDetailLogger except target_act_type, which is
        // 1014 here instead of 1013.
        Count.getInstance().onEventV2(
            "app_page_display_detail",
            mapOf(
                "ps" to 51, "scene" to "0-0", "target_type" to 2, "target_act_type" to 1014
            )
        )
    }
}
