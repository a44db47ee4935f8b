/*
 * Taps inside a moment of a moments list: any inner view, and the follow, avatar, comment, like,
 * share, gift and enter-room buttons. A list may also name the statistics model and scene its
 * reports carry, and whether rows show the author's role in the moment's topic.
 */
package `in`.lanrelin.liveher.moments.interfaces

import android.view.View
import `in`.lanrelin.liveher.model.StatModelV2

interface MomentListListener<T> {
    fun innerClick(pos: Int, mom: T, v: View)

    fun onFollowClick(pos: Int, mom: T?)

    fun onAvatarClick(pos: Int, mom: T?)

    fun onCommentClick(pos: Int, mom: T?)

    fun onLikeClick(pos: Int, mom: T?)

    fun onShareClick(pos: Int, mom: T?)

    fun onGiftClick(pos: Int, mom: T?)

    fun onEnterClick(pos: Int, mom: T?)

    val statModel: StatModelV2
        get() = StatModelV2("0-0")

    fun getScene(): Int = 0

    fun showTopicRoleTag(): Boolean = true
}
