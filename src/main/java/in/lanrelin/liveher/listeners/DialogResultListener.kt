/*
 * Receives the value a dialog was confirmed with.
 */
package `in`.lanrelin.liveher.listeners

fun interface DialogResultListener<T> {
    fun onResult(result: T)
}
