/*
 * Parameterless end callback that performs no work when invoked.
 */
package `in`.lanrelin.liveher.expansion

val SvgaLoadEnd: () -> Unit = {

}
