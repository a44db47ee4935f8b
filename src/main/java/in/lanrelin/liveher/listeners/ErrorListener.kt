/*
 * Receives the failure of a request: the message, the exception when there is one, and the
 * request's statistics. onError is the short form with only a message.
 */
package `in`.lanrelin.liveher.listeners

import `in`.lanrelin.liveher.stat.StatModel

fun interface ErrorListener {
    fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?)

    fun onError(msg: String?) {
        onErrorResponse(msg, null, null)
    }
}
