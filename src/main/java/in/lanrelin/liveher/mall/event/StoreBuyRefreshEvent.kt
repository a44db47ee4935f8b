/*
 * Event carrying a resource type, -1 by default; unlike the other mall events here, it does not
 * implement BaseEvent.
 */
package `in`.lanrelin.liveher.mall.event

class StoreBuyRefreshEvent(
    val resType: Int = -1
)
