/*
 * No-argument completion callback whose empty body makes it a no-op.
 */
package `in`.lanrelin.liveher.expansion

val SvgaEntityLoadEnd: () -> Unit = {

}
