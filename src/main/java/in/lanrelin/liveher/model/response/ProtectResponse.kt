/*
 * The guardians of a user, and whether the viewer is one. The guard screen keeps its whole state
 * in this class: the server's page (list, head, nextUrl, ...) and what the screen derives from it
 * (hint, isRefresh, toast).
 */
package `in`.lanrelin.liveher.model.response

data class ProtectResponse(
    val list: List<ProtectItem> = emptyList(),
    val head: String = "",
    val isProtect: Int = 0,
    /** The guarded user's name. */
    val name: String = "",
    /** The viewer's own guard value for this user. */
    val guardValue: String = "",
    /** 1 when the viewer and the user are friends; only friends can guard each other. */
    val isFriend: Int = 0,
    val helpPageUrl: String = "",
    /** The next page's marker; empty at the end. */
    val nextUrl: String? = null,
    /** 0 loading, 1 empty, 2 error, 3 shown; -1 before the first load. */
    val hint: Int = -1,
    /** true when list is a first page that replaces the shown rows. */
    val isRefresh: Boolean = true,
    /** A message to show once; the counter makes equal messages distinct. */
    val toast: String? = null,
    val toastCount: Int = 0
) {
    val ownerHead: String get() = head
    val ownerName: String get() = name
}
