/*
 * Stateless callback that records an app_page_display_detail statistics event with fixed fields,
 * including target_act_type 1013.
 */
package `in`.lanrelin.liveher

import `in`.lanrelin.liveher.statistical.Count

private object MainActivityOnEventDetailLogger : ()->Unit{
    override fun invoke() {
        Count.getInstance().onEventV2(
            "app_page_display_detail",
            mapOf(
                "ps" to 51, "scene" to "0-0", "target_type" to 2, "target_act_type" to 1013
            )
        )
    }
}
