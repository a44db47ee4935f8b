/*
 * Value-type pair linking an original comment id to a comment; both parameters have defaults.
 */
package `in`.lanrelin.liveher.model

data class NewCommentData(val origCommentId: String = "", val comment: CommentData = CommentData())
