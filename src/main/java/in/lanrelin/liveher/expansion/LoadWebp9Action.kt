/*
 * Holds a do-nothing action for places that need a no-argument callback.
 */
package `in`.lanrelin.liveher.expansion

val LoadWebp9Action: () -> Unit = {}
