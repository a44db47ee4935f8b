/*
 * Load-start callback with no arguments whose body does nothing when invoked.
 */
package `in`.lanrelin.liveher.expansion

val NationalFlagDrawableLoadStart: () -> Unit = {

}
