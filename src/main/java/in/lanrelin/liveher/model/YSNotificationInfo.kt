/*
 * An in-app notification banner: title, text, icon (url or drawable) and what a tap and the
 * optional reply button do.
 */
package `in`.lanrelin.liveher.model

class YSNotificationInfo(
    val title: String,
    val desc: String,
    val icon: Any,
    val onClick: () -> Unit,
    val onReplyClick: (() -> Unit)? = null
)
