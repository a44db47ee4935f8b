/*
 * The filtered text of a sent room message.
 */
package `in`.lanrelin.liveher.model

data class SendMessageResponseDataBean(val content: String = "")
