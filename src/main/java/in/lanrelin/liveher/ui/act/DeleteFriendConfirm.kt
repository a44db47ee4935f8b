/*
 * Returns a callback that calls deleteFriend whatever Boolean it receives.
 */
package `in`.lanrelin.liveher.ui.act

internal fun PersonalInfoActivity.deleteFriendConfirm():(Boolean) -> Unit = {
    deleteFriend()
}
