/*
 * A list of NoticeMessageBean items plus nextUrl; both default to empty.
 */
package `in`.lanrelin.liveher.model.response

data class NoticeMessages(val nextUrl: String = "", val list: List<NoticeMessageBean> = arrayListOf())
