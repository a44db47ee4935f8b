/*
 * What the comment menu hands back: reply to, report or delete the comment.
 */
package `in`.lanrelin.liveher.moments.interfaces

import `in`.lanrelin.liveher.model.CommentData

interface MomentCommentResult {
    fun reply(data: CommentData)

    fun report(data: CommentData)

    fun delete(data: CommentData)
}
