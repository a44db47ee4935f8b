/*
 * Argument-free end callback that does nothing, so invoking it is harmless.
 */
package `in`.lanrelin.liveher.expansion

val ChatBubbleWebpEnd: () -> Unit = {

}
