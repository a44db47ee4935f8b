/*
 * Start hook without parameters whose empty body makes calls no-ops.
 */
package `in`.lanrelin.liveher.expansion

val FusionVGALoadStart: () -> Unit = {

}
