/*
 * Callback with one value.
 */
package `in`.lanrelin.liveher.model

fun interface SingleCallback<T> {
    fun onNext(t: T)
}
