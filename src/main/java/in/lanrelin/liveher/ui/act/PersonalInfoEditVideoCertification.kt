/*
 * The server refuses to show the intro video on the profile (code 6001) until the user has a
 * certified intro video. Going to certification opens the intro-video step of this screen, as a
 * tap on the video tile does: the VIP check and the video picker when there is no video yet, the
 * preview and delete choices when there is one.
 */
package `in`.lanrelin.liveher.ui.act

internal fun PersonalInfoEditActivity.toVideoCertification() {
    onClick(binding.layoutPersonalInfoEdit.viewVideoContent)
}
