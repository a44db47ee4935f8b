/*
 * Posted when the user commented on moment mid, with the comment as stored, so the lists showing
 * the moment add it.
 */
package `in`.lanrelin.liveher.moments.event

import `in`.lanrelin.liveher.model.CommentData

class MomentNewCommentEvent(val mid: String, val comment: CommentData)
