/*
 * Receives the parsed result of a request.
 */
package `in`.lanrelin.liveher.listeners

fun interface DataListener<in T> {
    fun onComplete(result: T)
}
