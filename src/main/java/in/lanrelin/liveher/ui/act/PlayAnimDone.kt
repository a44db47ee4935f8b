/*
 * Returns a callback that does nothing when it is invoked.
 */
package `in`.lanrelin.liveher.ui.act

internal fun PersonalInfoActivity.playAnimDone(): () -> Unit = {
}
