/*
 * Empty handler: an error in the end-animation chain is dropped with no UI change.
 */
package `in`.lanrelin.liveher.live.newroom.act

internal val LuckyWheelEndAnimError: (Throwable) -> Unit = {
}
