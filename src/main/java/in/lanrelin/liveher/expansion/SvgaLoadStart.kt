/*
 * Parameterless start callback with an empty body, so invoking it does nothing.
 */
package `in`.lanrelin.liveher.expansion

val SvgaLoadStart: () -> Unit = {

}
