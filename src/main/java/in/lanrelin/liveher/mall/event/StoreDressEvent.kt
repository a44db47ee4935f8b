/*
 * Event wrapping one required ProductItem, sent as a BaseEvent; it has no default value.
 */
package `in`.lanrelin.liveher.mall.event

import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.mall.model.ProductItem

class StoreDressEvent(
    val data: ProductItem
) : BaseEvent
