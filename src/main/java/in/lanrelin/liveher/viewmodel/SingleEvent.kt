/*
 * The one-shot events of the profile editing screen: toasts, the two loading styles, the profile
 * and its reward tasks once loaded, and the outcome of each edit (name, pictures, head, video,
 * unbinding an account, syncing).
 */
package `in`.lanrelin.liveher.viewmodel

import `in`.lanrelin.liveher.model.PersonalInfoBean

sealed class SingleEvent {
    data class Toast(val text: String) : SingleEvent()
    data class Loading(val show: Boolean) : SingleEvent()
    /** Loading shown over the head while it uploads. */
    data class LoadingV2(val show: Boolean) : SingleEvent()
    data class InitUserInfo(val data: PersonalInfoBean) : SingleEvent()
    /** The reward tasks changed; data carries the new progress. */
    data class TaskRewardResult(val data: PersonalInfoBean) : SingleEvent()
    data class TaskRewardGai(val msg: String) : SingleEvent()
    data class NickNameUpdateSuccess(val nickname: String) : SingleEvent()
    data class UpdatePic(val position: Int, val path: String) : SingleEvent()
    data class PicSubmitSuccess(val msg: String) : SingleEvent()
    data class UpdateHead(val head: String) : SingleEvent()
    data object UpdateVedio : SingleEvent()
    data class Unbind(val msg: String) : SingleEvent()
    data class SyncFailed(val msg: String?) : SingleEvent()
    /** How complete the profile is: each 0 marks a part still to fill in; vip is the video call level asked for. */
    data class InitDefault(val vip: Int, val about: Int, val interests: Int, val photo: Int) : SingleEvent()
}
