/*
 * The answer to a permission request: all granted, or at least one refused.
 */
package `in`.lanrelin.liveher.permission

fun interface PermissionCallback {
    fun onSucceed()

    fun onFailed() {}
}
