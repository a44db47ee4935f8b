/*
 * The actions of a chat message's long-press menu.
 */
package `in`.lanrelin.liveher.listeners

interface ChatEditInfoListener {
    fun onCopy(text: String?)
    fun onDelete()
    fun onFeed(isLike: Boolean)
    fun onRecall()
    fun onForward()
    fun onReport()
}
