/*
 * Receives a notification built from a push.
 */
package `in`.lanrelin.liveher.msg.noti

fun interface NotiModelListener<T> {
    fun onComplete(result: T)
}
