/*
 * Start callback without arguments; its empty body does nothing when called.
 */
package `in`.lanrelin.liveher.expansion

val WebpLoadStart: () -> Unit = {

}
