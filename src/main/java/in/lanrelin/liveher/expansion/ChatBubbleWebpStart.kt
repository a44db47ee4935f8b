/*
 * Argument-free start callback; the empty body makes any invocation a no-op.
 */
package `in`.lanrelin.liveher.expansion

val ChatBubbleWebpStart: () -> Unit = {

}
