/*
 * The reward dialog the profile editor shows for a claimed profile step: the name its caller uses
 * for InterestTagRewardDialog, which shows a DeviceReward made through newInstance.
 */
package `in`.lanrelin.liveher.dialog

typealias PersonalInfoRewardDialog = `in`.lanrelin.liveher.widget.dialog.InterestTagRewardDialog
