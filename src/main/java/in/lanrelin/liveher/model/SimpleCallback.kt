/*
 * Success/failure callback with a value for each outcome; both default to doing nothing, so a
 * subclass overrides only what it needs.
 */
package `in`.lanrelin.liveher.model

open class SimpleCallback<S, E> {
    open fun onSucceed(data: S) {}
    open fun onError(e: E) {}
}
