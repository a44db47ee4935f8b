/*
 * Suspend extension on MainActivity whose body is empty, so calling it has no effect.
 */
package `in`.lanrelin.liveher

private suspend fun MainActivity.mainActivityOnConnected() {
}
