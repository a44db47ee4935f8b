/*
 * Whether a binding screen may still touch its views: its binding is set up and the activity is
 * neither finishing nor destroyed (late callbacks, such as a delayed tip animation, ask first).
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.BaseViewBindingActivity

internal fun BaseViewBindingActivity<*>.isBindingInitSuccess(): Boolean {
    if (isFinishing || isDestroyed) return false
    return try {
        binding
        true
    } catch (e: UninitializedPropertyAccessException) {
        false
    }
}
