/*
 * Zero-argument function object that builds a new empty map on every call.
 */
package `in`.lanrelin.liveher.floatingx.impl.lifecycle

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Default initializer that creates an empty map for a lazily loaded property.
class FxProxyLifecycleLazyMap : Lambda<Map<Any, Any>>(0), Function0<Map<Any, Any>> {
    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    override fun invoke(): Map<Any, Any> = LinkedHashMap()
}
