/*
 * Taps inside a moment of a moments list: any inner view, and the follow, avatar, comment, like,
 * share, gift and enter-room buttons.
 */
package `in`.lanrelin.liveher.moments.interfaces

import android.view.View

interface MomentListListener<T> {
    fun innerClick(pos: Int, mom: T, v: View)

    fun onFollowClick(pos: Int, mom: T?)

    fun onAvatarClick(pos: Int, mom: T?)

    fun onCommentClick(pos: Int, mom: T?)

    fun onLikeClick(pos: Int, mom: T?)

    fun onShareClick(pos: Int, mom: T?)

    fun onGiftClick(pos: Int, mom: T?)

    fun onEnterClick(pos: Int, mom: T?)
}
