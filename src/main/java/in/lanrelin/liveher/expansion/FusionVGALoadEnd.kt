/*
 * End hook without parameters; calling it has no effect.
 */
package `in`.lanrelin.liveher.expansion

val FusionVGALoadEnd: () -> Unit = {

}
